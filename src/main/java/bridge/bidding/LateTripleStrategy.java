package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import java.util.Objects;

/**
 * Picks our call after our 2C opening, partner's no trump response and our 4C rebid, using an ace
 * count adjusted by the suit of partner's rebid.
 */
public final class LateTripleStrategy extends AbstractResponseRule {

    /**
     * Constructor for LateTripleStrategy.
     *
     * @param a     Order for auction
     * @param h     Hand of cards
     */
    public LateTripleStrategy(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Returns the high card point threshold: 27 if partner's response is at level 2,
     * 24 if it is at level 3, otherwise 35.
     *
     * @return  Threshold point value
     */
    private int thresholdValue() {
        // Example: a 2NT response gives 27, a 3NT response gives 24, and a response at any other
        // level gives 35.
        return (getPartnerResponse().getLevel() == 2) ? 27 : (getPartnerResponse().getLevel() == 3) ? 24 : 35;
    }

    /**
     * Returns number of aces in your hand, adjusted by the suit of partner's rebid.
     *
     * @return  Adjusted ace count
     */
    private int adjustedCount() {
        // Example: a diamonds rebid turns 0 aces into 4 and keeps any other count. Hearts add 1,
        // spades add 2 and no trump adds 3. Any other strain keeps the raw count.
        int count = getHand().countAces();

        // Are diamonds the suit?
        if (Objects.equals(getPartnerRebid().getSuit(), Diamonds.Companion.getInstance())) {
            count = (getHand().countAces() != 0) ? getHand().countAces() : 4;
        } else if (Objects.equals(getPartnerRebid().getSuit(), Hearts.Companion.getInstance())) {
            count = getHand().countAces() + 1;
        } else if (Objects.equals(getPartnerRebid().getSuit(), Spades.Companion.getInstance())) {
            count = getHand().countAces() + 2;
        } else if (Objects.equals(getPartnerRebid().getSuit(), Strain.Companion.getInstance())) {
            count = getHand().countAces() + 3;
        }

        return count;
    }

    /**
     * Whether or not the opening was 2C, partner's response was no trump and
     * the own rebid was 4C.
     *
     * @return  True if applicable
     */
    @Override
    protected boolean isApplicable() {
        if (super.isApplicable()) {
            // Standard 2C response - checks if 2C was bid.
            if (getOwnOpening().getLevel() == 2 && Objects.equals(getOwnOpening().getSuit(), Clubs.Companion.getInstance())) {
                // Checks if partner's response was no trump.
                if (Objects.equals(getPartnerResponse().getSuit(), Strain.Companion.getInstance())) {
                    // Checks if the own rebid was 4C.
                    if (Objects.equals(getOwnRebid().getSuit(), Clubs.Companion.getInstance())) {
                        if (getOwnRebid().getOrder() == 4 && getOwnRebid().getLevel() == 4) {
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
     * Selects among:
     *
     * (1) 4NT with 0-2 adjusted aces, or 5 clubs or 4 of the longest suit
     *     with a six card suit, or pass if that repeats partner's rebid
     * (2) 6NT, or 6 of the longest suit with a six card suit, with 3 adjusted
     *     aces or with 4 adjusted aces below the point threshold
     * (3) 5C with 4 adjusted aces at or above the point threshold
     * (4) NULL otherwise.
     *
     * @return  Chosen bid or null
     */
    @Override
    protected Bid buildAction() {
        // bid stays null when the adjusted count is above 4.
        Bid bid = null;

        // Evaluates triplets for NT bids.
        TrumpHandEvaluator view = new TrumpHandEvaluator(getHand(), getPartnerRebid());

        // Case 1: four no trump.
        if (adjustedCount() >= 0 && adjustedCount() <=2) {
            bid = new Bid(4, Strain.Companion.getInstance(), 0);

            // Case 1(a): longest 6+ card suit.
            if (getHand().getLongestSuitLength() >= 6) {
                // A longest suit of clubs is bid at the five level; any other longest suit is bid
                // at the four level.
                bid = (Objects.equals(getHand().getLongestSuit(), Clubs.Companion.getInstance())) ? new Bid(5, Clubs.Companion.getInstance(), 0) : new Bid(4, getHand().getLongestSuit(), 0);
                // If the chosen bid equals partner's rebid, pass instead of repeating it.
                if (getPartnerRebid().equals(bid)) {
                    bid = new PassBid();
                }
            }
        } else if (adjustedCount() == 3 || (adjustedCount() == 4 && view.getHighCardPoints() < thresholdValue())) {  // Case 2: six-level bid.
            bid = new Bid(6, Strain.Companion.getInstance(), 0);

            // Case 2(a): longest 6+ card suit.
            if (getHand().getLongestSuitLength() >= 6) {
                bid = new Bid(6, getHand().getLongestSuit(), 0);
            }
        } else if (adjustedCount() == 4 && view.getHighCardPoints() >= thresholdValue()) {
            // Example: after a 3NT response (threshold 24), 4 adjusted aces with 24 or more HCP
            // give 5C.
            bid = new Bid(5, Clubs.Companion.getInstance(), 5);
        }

        return bid;
    }
}
