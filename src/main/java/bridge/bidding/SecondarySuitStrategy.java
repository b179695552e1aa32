package bridge.bidding;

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
 * Opening bid strategy when hearts has been bid.
 *
 */
public final class SecondarySuitStrategy extends OpeningBidContext {

    // Backdoor hand evaluator into bidding.
    private TrumpHandEvaluator view;

    /**
     * Constructor for SecondarySuitStrategy.
     *
     * @param a     Auction parent
     * @param h     Hand of cards to evaluate
     */
    public SecondarySuitStrategy(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Returns the best suit, if present.
     *
     * @return  Choices are the best suit or null.
     */
    private Suit findBestSuit() {
        Suit best = null;

        // Hearts are skipped because they are partner's opened suit.
        for (Suit s : Suit.Companion.getAll()) {
            // Hearts is effectively preempted.
            if (!s.equals(Hearts.Companion.getInstance())) {
                int val = getHand().countInSuit(s);

                // Only 5+ card suits.
                if (val >= 5) {
                    // A major always replaces the current best, while a minor replaces it only if
                    // at least as long. So five spades seen after six diamonds displace them, but
                    // five clubs seen after six spades do not.
                    if (isBetterSuit(s, best)) {
                        best = s;
                    }
                }
            }
        }

        return best;
    }

    /**
     * Returns the lowest level for the suit over the hearts opening.
     *
     * @param s     Bid suit in question
     * @return      1 or 2
     */
    private int lowestLevelFor(Suit s) {
        // Only spades outrank hearts at the one level; every other suit needs level 2.
        return (s.equals(Spades.Companion.getInstance())) ? 1 : 2;
    }

    /**
     * Whether or not suit 1 is a better choice for bidding.
     *
     * @param left  First suit in question
     * @param right Second suit in question
     * @return      Whether or not left is better than right.
     */
    private boolean isBetterSuit(Suit left, Suit right) {
        return (right == null) || !left.isMinor() || getHand().countInSuit(left) >= getHand().countInSuit(right);
    }

    /**
     * Whether a 1-level Hearts bid was made.
     *
     * @return  True if applicable
     */
    @Override
    protected boolean isApplicable() {
        // view is assigned only on this path. buildAction reads it, so it depends on selectAction
        // calling isApplicable first.
        if (super.isApplicable()) {
            // Initialize.
            view = new TrumpHandEvaluator(getHand(), getPartnerOpening());

            // Scenario #2: Hearts bid at level 1.
            if (Objects.equals(getPartnerOpening().getSuit(), Hearts.Companion.getInstance()) && getPartnerOpening().getLevel() == 1 && view.getEvaluatedPoints() >= 6) {
                return true;
            }

            // Quit.
        }

        return false;
    }

    /**
     * Returns one of the following:
     *
     * (1) 2 of hearts with 3+ hearts and 0-10 evaluated points
     * (2) 3 of hearts with 3+ hearts and 11-16 evaluated points
     * (3) 1 of spades with four spades and 0-10 evaluated points
     * (4) Bid in the best 5+ card suit with 11-16 evaluated points
     * (5) Bid one level higher in that suit with 17+ evaluated points
     * (6) No trump bid chosen by high card points
     * (7) No bid
     *
     * @return  Chosen bid or null
     */
    @Override
    protected Bid buildAction() {
        // b stays null when high card points are below 6 and no suit branch sets a bid.
        Bid b = null;
        Suit bestSuit = findBestSuit();

        // Goldilocks levels of 6-point hand.
        if (view.getHighCardPoints() >= 6 && view.getHighCardPoints() <= 10) {
            b = new Bid(1, Strain.Companion.getInstance(), 0);
        } else if (view.getHighCardPoints() >= 11 && view.getHighCardPoints() <= 13) {
            b = new Bid(2, Strain.Companion.getInstance(), 2);
        } else if (view.getHighCardPoints() >= 14 && view.getHighCardPoints() <= 16) {
            b = new Bid(3, Strain.Companion.getInstance(), 0);
        } else if (view.getHighCardPoints() >= 17) {
            b = new Bid(4, Strain.Companion.getInstance(), 4);
        }

        // Cases (1) and (2).
        Suit.SuitConstants mj = Hearts.Companion;

        // Three card heart support takes priority over spades and the best suit. With 17+
        // evaluated points it leaves the no trump bid unchanged.
        if (getHand().countInSuit(mj.getInstance()) >= 3) {
            // Case (1).
            if (view.getEvaluatedPoints() <= 10) {
                b = new Bid(2, mj.getInstance(), 0);
            } else if (view.getEvaluatedPoints() >= 11 && view.getEvaluatedPoints() <= 16) {
                // Case (2).
                b = new Bid(3, mj.getInstance(), 2);
            }

            // 1 level 4-card spades.
        } else if (getHand().countInSuit(Spades.Companion.getInstance()) == 4) {
            // Case (3): one-level 0-10 point hand.
            if (view.getEvaluatedPoints() <= 10) {
                // Four spades with 11+ evaluated points keep the no trump bid, because the best
                // suit branch is not reached.
                b = new Bid(1, Spades.Companion.getInstance(), 0);
            }

            // Best suit bids.
        } else if (bestSuit != null) {
            // Fewer than 11 evaluated points leave the no trump bid from above.
            if (view.getEvaluatedPoints() >= 11 && view.getEvaluatedPoints() <= 16) {
                // Case (4): optimal bid.
                b = new Bid(lowestLevelFor(bestSuit), bestSuit, 0);
            } else if (view.getEvaluatedPoints() >= 17) {
                // Case (5): one level higher for 17+.
                b = new Bid(lowestLevelFor(bestSuit) + 1, bestSuit, 1);
            }
        }

        return b;
    }
}
