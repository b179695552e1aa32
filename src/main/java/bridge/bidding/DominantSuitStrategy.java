package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

/**
 * Opening bid strategy when diamonds was bid.
 *
 */
public final class DominantSuitStrategy extends OpeningBidContext {

    // Backdoor hand evaluator into bidding.
    private TrumpHandEvaluator view;

    /**
     * Constructor for DominantSuitStrategy.
     */
    public DominantSuitStrategy(Auction a, Hand c) {
        super(a, c);
    }

    /**
     * Whether or not opening bid was diamonds.
     *
     * @return  True if the opening bid is one diamond and the hand has 6+ evaluated points
     */
    @Override
    protected boolean isApplicable() {
        // view is assigned only on this path. buildAction reads it, so it depends on selectAction
        // calling isApplicable first.
        if (super.isApplicable()) {
            // Initialize.
            view = new TrumpHandEvaluator(getHand(), getPartnerOpening());

            // Scenario #1: Diamonds bid at level 1.
            if (Objects.equals(getPartnerOpening().getSuit(), Diamonds.Companion.getInstance()) && getPartnerOpening().getLevel() == 1 && view.getEvaluatedPoints() >= 6) {
                return true;
            }

            // Quit.
        }

        return false;
    }

    /**
     * Returns a four card suit, if present, and no other better four card suit.
     *
     * @return  Four card suit or null, if not present
     */
    private Suit findFourCardMajor() {
        // With four cards in both majors hearts is returned, so a 4-4 hand names hearts rather
        // than spades.
        if (getHand().countInSuit(Spades.Companion.getInstance()) == 4 && getHand().countInSuit(Hearts.Companion.getInstance()) == 4) {
            return Hearts.Companion.getInstance();
        }

        if (getHand().countInSuit(Spades.Companion.getInstance()) == 4) {
            return Spades.Companion.getInstance();
        }

        if (getHand().countInSuit(Hearts.Companion.getInstance()) == 4) {
            return Hearts.Companion.getInstance();
        }

        return null;
    }

    /**
     * Returns the best 5+ card suit other than diamonds, if present.
     *
     * @return  Best suit or null
     */
    private Suit findBestLongSuit() {
        Suit best = null;

        // Diamonds are skipped because they are partner's opened suit.
        for (Suit s : Suit.Companion.getAll()) {
            if (!s.equals(Diamonds.Companion.getInstance())) {
                int val = getHand().countInSuit(s);

                // 5+ card suit of any value.
                if (val >= 5) {
                    // The test uses >=, so of equally long suits the last one in Suit.getAll()
                    // order wins.
                    if (best != null && isAtLeastAsLong(s, best)) {
                        best = s;
                    } else if (best == null) {
                        best = s;
                    }
                }
            }
        }

        return best;
    }

    /**
     * Returns 1 or 2, depending on whether or not a one level bid is available.
     *
     * @param s     Suit to bid
     * @return      Level of the bid
     */
    private int lowestLevelFor(Suit s) {
        // Any rejection of the one level bid by the auction gives level 2; level 2 itself is not
        // probed.
        Bid one = new Bid(1, s, 0);

        return (!getAuction().isValidBid(one)) ? 2 : 1;
    }

    /**
     * Whether or not suit 1 is a better choice for bidding.
     *
     * @param suit  Suit in question
     * @param best  Current best suit, or null
     * @return      True if suit has at least as many cards as best
     */
    private boolean isAtLeastAsLong(Suit suit, Suit best) {
        // A null best always loses to the suit in question.
        return best == null || getHand().countInSuit(suit) >= getHand().countInSuit(best);
    }

    /**
     * Returns a no trump bid chosen by high card points, replaced by a bid in
     * the best 5+ card suit, a four card major or diamonds, if present.
     *
     * @return  Chosen bid or null
     */
    @Override
    protected Bid buildAction() {
        // b stays null when high card points are below 6 and no suit branch below sets a bid.
        Bid b = null;

        // Goldilocks levels of 6-point hand.
        if (view.getHighCardPoints() >= 6 && view.getHighCardPoints() <= 10) {
            // Every later suit branch overwrites this no trump choice, so it survives only when
            // none applies.
            b = new Bid(1, Strain.Companion.getInstance(), 0);
        } else if (view.getHighCardPoints() >= 11 && view.getHighCardPoints() <= 13) {
            b = new Bid(2, Strain.Companion.getInstance(), 2);
        } else if (view.getHighCardPoints() >= 14 && view.getHighCardPoints() <= 16) {
            b = new Bid(3, Strain.Companion.getInstance(), 0);
        } else if (view.getHighCardPoints() >= 17) {
            b = new Bid(4, Strain.Companion.getInstance(), 4);
        }

        // Best 5+ card suit.
        Suit longSuit = findBestLongSuit();

        // Got a 5+ card suit.
        if (longSuit != null && view.getEvaluatedPoints() <= 16) {
            // Example: five hearts and 12 evaluated points give 1H if the auction accepts it,
            // otherwise 2H.
            b = new Bid(lowestLevelFor(longSuit), longSuit, 1);

            // Clubs are bid at 2C.
            if (longSuit.equals(Clubs.Companion.getInstance()) && view.getEvaluatedPoints() >= 9) {
                // Clubs with 9-16 evaluated points always go to 2C, whatever lowestLevelFor
                // returned.
                b = new Bid(2, longSuit, 1);
            }
        } else if (longSuit != null && view.getEvaluatedPoints() >= 17) {
            b = new Bid(2, longSuit, 4);

            // Forcing clubs bid.
            if (longSuit.equals(Clubs.Companion.getInstance())) {
                b = new Bid(3, Clubs.Companion.getInstance(), 4);
            }
        } else if (findFourCardMajor() != null && view.getEvaluatedPoints() <= 16) {
            // findFourCardMajor recounts the hand on each call; the repeated calls return the same
            // suit.
            b = new Bid(1, findFourCardMajor(), 1);
        } else if (findFourCardMajor() != null && view.getEvaluatedPoints() >= 17) {
            b = new Bid(2, findFourCardMajor(), 1);
        } else if (getHand().countInSuit(Diamonds.Companion.getInstance()) >= 5) {
            // With 17+ evaluated points neither diamond bid is set and the no trump bid from above
            // is kept.
            if (view.getEvaluatedPoints() <= 10) {
                b = new Bid(2, Diamonds.Companion.getInstance(), 0);
            } else if (view.getEvaluatedPoints() >= 11 && view.getEvaluatedPoints() <= 16) {
                b = new Bid(3, Diamonds.Companion.getInstance(), 0);
            }
        } else if (getHand().isFourCardHigh(Diamonds.Companion.getInstance())) {
            // isFourCardHigh is consulted only for hands with fewer than five diamonds and no
            // other qualifying suit.
            if (view.getEvaluatedPoints() <= 10) {
                b = new Bid(2, Diamonds.Companion.getInstance(), 0);
            } else if (view.getEvaluatedPoints() >= 11 && view.getEvaluatedPoints() <= 16) {
                b = new Bid(3, Diamonds.Companion.getInstance(), 0);
            }
        }

        return b;
    }
}
