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
import bidding2.PassBid;
import solrerix.Hand;
import java.util.Objects;

/**
 * Picks the call after our 2C opening, partner's response, our 4NT rebid and partner's suit rebid,
 * driven by an ace count that is adjusted by the suit of that rebid.
 */
public final class LateDrawStrategy extends AbstractResponseRule {

    /**
     * Constructor for LateDrawStrategy.
     *
     * @param a     Auction context
     * @param h     Hand of cards
     */
    public LateDrawStrategy(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Returns the high card point threshold: 24 if #isJumpResponse, 27 if
     * #isSimpleResponse, otherwise 35.
     *
     * @return  Threshold point value
     */
    private int thresholdValue() {
        // The jump and simple level sets do not overlap, so the order of these two tests does not
        // change the result.
        if (isJumpResponse()) {
            return 24;
        } else if (isSimpleResponse()) {
            return 27;
        } else {
            return 35;
        }
    }

    /**
     * Returns number of aces in your hand, adjusted by the suit of partner's rebid.
     *
     * @return  Adjusted ace count
     */
    private int adjustedCount() {
        // Example: a clubs rebid keeps a nonzero ace count but turns 0 into 4. Diamonds add 1,
        // hearts add 2 and spades add 3. Any other rebid suit keeps the raw count. Two aces with a
        // spades rebid give 5, which matches no case in buildAction, so the result is null.
        int count = getHand().countAces();

        // Are clubs the suit?
        if (Objects.equals(getPartnerRebid().getSuit(), Clubs.Companion.getInstance())) {
            count = getHand().countAces() != 0 ? getHand().countAces() : 4;
        } else if (Objects.equals(getPartnerRebid().getSuit(), Diamonds.Companion.getInstance())) {
            count = getHand().countAces() + 1;
        } else if (Objects.equals(getPartnerRebid().getSuit(), Hearts.Companion.getInstance())) {
            count = getHand().countAces() + 2;
        } else if (Objects.equals(getPartnerRebid().getSuit(), Spades.Companion.getInstance())) {
            count = getHand().countAces() + 3;
        }

        return count;
    }

    /**
     * Finds a suit other than clubs that neither partner's response nor partner's rebid named.
     *
     * @return  Unbid suit or null
     */
    private Suit findUnbidSuit() {
        // Iteration order of MAJOR_SUITS decides which suit is returned when more than one
        // qualifies.
        for (Suit s : Suit.Companion.getMAJOR_SUITS()) {
            if (!s.equals(Clubs.Companion.getInstance()) && !s.equals(getPartnerResponse().getSuit()) && !s.equals(getPartnerRebid().getSuit())) {
                return s;
            }
        }

        return null;
    }

    /**
     * Whether or not partner's response is 3H, 3S, 4D or 4C.
     */
    private boolean isJumpResponse() {
        if ((Objects.equals(getPartnerResponse().getSuit(), Hearts.Companion.getInstance()) || Objects.equals(getPartnerResponse().getSuit(), Spades.Companion.getInstance())) && getPartnerResponse().getLevel() == 3) {
            return true;
        } else if ((Objects.equals(getPartnerResponse().getSuit(), Diamonds.Companion.getInstance()) || Objects.equals(getPartnerResponse().getSuit(), Clubs.Companion.getInstance())) && getPartnerResponse().getLevel() == 4) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Whether or not partner's response is 2H, 2S, 3D or 3C.
     */
    private boolean isSimpleResponse() {
        if ((Objects.equals(getPartnerResponse().getSuit(), Hearts.Companion.getInstance()) || Objects.equals(getPartnerResponse().getSuit(), Spades.Companion.getInstance())) && getPartnerResponse().getLevel() == 2) {
            return true;
        } else if ((Objects.equals(getPartnerResponse().getSuit(), Diamonds.Companion.getInstance()) || Objects.equals(getPartnerResponse().getSuit(), Clubs.Companion.getInstance())) && getPartnerResponse().getLevel() == 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Whether or not the opening was 2C, partner's response is at the required level,
     * the own rebid was 4NT and partner's rebid suit is solid.
     */
    @Override
    protected boolean isApplicable() {
        // All four conditions must hold. Any failure falls through to false.
        if (super.isApplicable()) {
            // Standard 2C response - checks if 2C was bid.
            if (getOwnOpening().getLevel() == 2 && Objects.equals(getOwnOpening().getSuit(), Clubs.Companion.getInstance())) {
                // Partner's response at the required level.
                if (isJumpResponse() || isSimpleResponse()) {
                    // Checks if the own rebid was 4NT.
                    if (Objects.equals(getOwnRebid().getSuit(), Strain.Companion.getInstance()) && getOwnRebid().getLevel() == 4) {
                        // Checks if partner's rebid suit is solid.
                        if (getPartnerRebid().getSuit().isSuit()) {
                            return true;
                        }
                    }
                }
            }

            // Quit.
        }

        return false;
    }

    /**
     * Chooses among:
     *
     * (1) 5 of the unbid suit, of partner's response suit or of clubs with 0-2
     *     adjusted aces, or pass if that repeats partner's rebid
     * (2) 6NT, or 6 of partner's response suit or of clubs, with 3 adjusted aces
     *     or with 4 adjusted aces below the point threshold
     * (3) 5NT with 4 adjusted aces at or above the point threshold
     * (4) NULL otherwise.
     *
     * @return  Chosen bid or null
     */
    @Override
    protected Bid buildAction() {
        // bid stays null when the adjusted count is above 4, or in case 1 when none of its
        // branches sets a bid.
        Bid bid = null;

        // Evaluates triplets for NT bids.
        TrumpHandEvaluator view = new TrumpHandEvaluator(getHand(), getPartnerRebid());

        // Case 1: five-level bid.
        if (adjustedCount() >= 0 && adjustedCount() <=2) {
            // The bid set here is overwritten by the case 1(a) branches whenever they apply.
            if (findUnbidSuit() != null && getAuction().isValidBid(new Bid(5, findUnbidSuit(), 0))) {
                bid = new Bid(5, findUnbidSuit(), 1);
            }

            // Case 1(a): partner's response suit or clubs.
            if (getHand().countInSuit(getPartnerResponse().getSuit().getSuit()) >= 3) {
                bid = new Bid(5, getPartnerResponse().getSuit(), 0);
                // If the five level bid equals partner's rebid exactly, pass instead of repeating
                // it.
                if (getPartnerRebid().equals(new Bid(5, getPartnerResponse().getSuit(), 0))) {
                    bid = new PassBid();
                }
            } else if (getHand().countInSuit(Clubs.Companion.getInstance()) >= 6) {
                bid = new Bid(5, Clubs.Companion.getInstance(), 0);
                if (getPartnerRebid().equals(new Bid(5, Clubs.Companion.getInstance(), 0))) {
                    bid = new PassBid();
                }
            }
        } else if (adjustedCount() == 3 || (adjustedCount() == 4 && view.getHighCardPoints() < thresholdValue())) {  // Case 2: six-level bid.
            // 6NT is the default and is replaced by a suit when the hand has support for it.
            bid = new Bid(6, Strain.Companion.getInstance(), 0);

            // Case 2(a): partner's response suit or clubs.
            if (getHand().countInSuit(getPartnerResponse().getSuit().getSuit()) >= 3) {
                bid = new Bid(6, getPartnerResponse().getSuit(), 0);
            } else if (getHand().countInSuit(Clubs.Companion.getInstance()) >= 6) {
                bid = new Bid(6, Clubs.Companion.getInstance(), 0);
            }
        } else if (adjustedCount() == 4 && view.getHighCardPoints() >= thresholdValue()) {
            // Example: after a 3H jump response the threshold is 24, so 4 adjusted aces with 24
            // HCP give 5NT, while 23 HCP give a six level bid.
            bid = new Bid(5, Strain.Companion.getInstance(), 5);
        }

        return bid;
    }
}
