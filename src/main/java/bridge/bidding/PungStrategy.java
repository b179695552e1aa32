package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

/**
 * Rebids after a one level opening and partner's two level response in a new suit.
 */
public final class PungStrategy extends AbstractRebidRule {

    /**
     * Constructor for PungStrategy.
     *
     * @param a     Auction context
     * @param h     Hand of cards
     */
    public PungStrategy(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Returns 2 or 3, depending on whether or not a two level bid is available.
     *
     * @param s     Suit to bid
     * @return      Level of the bid
     */
    private int lowestLevel(Suit s) {
        // The probe carries the same third argument as the real bid. Any rejection gives 3, and
        // level 3 is not probed.
        return (!getAuction().isValidBid(new Bid(2, s, 1))) ? 3 : 2;
    }

    /**
     * Returns the first 4+ card major bid neither by the bidder nor by partner.
     *
     * @return  Suit or null
     */
    private Suit findUnbidMajor() {
        for (Suit s : Suit.Companion.getMAJOR_SUITS()) {
            int count = getHand().countInSuit(s);
            if (count >= 4) {
                // Majors named by the opening or by partner's response are excluded even with four
                // or more cards.
                if (!s.equals(getPartnerResponse().getSuit()) && !s.equals(getOpeningBid().getSuit())) {
                    return s;
                }
            }
        }

        return null;
    }

    /**
     * Returns whether hand contains honors in a major bid neither by the bidder
     * nor by partner.
     */
    private boolean hasUnbidMajorStopper() {
        // Only majors are checked, so honors in an unbid minor never count as a stopper.
        for (Suit s : Suit.Companion.getMAJOR_SUITS()) {
            if (!s.equals(getPartnerResponse().getSuit()) && !s.equals(getOpeningBid().getSuit())) {
                if (getHand().hasHonors(s)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true when:
     *
     * (1) The opening is a one level bid and partner's response has a suit
     * (2) The response is a long suit at level 2
     * (3) The opened suit is not the same as the response's suit
     */
    @Override
    protected boolean isApplicable() {
        if (super.isApplicable()) {
            // Opening was one level and the response a suit.
            if (getOpeningBid().isOneLevelBid() && getPartnerResponse().hasSuit()) {
                // The response must name a real suit that differs from the opening.
                if (getPartnerResponse().getSuit().isSuit() && !Objects.equals(getOpeningBid().getSuit(), getPartnerResponse().getSuit())) {
                    if (getPartnerResponse().getLevel() == 2) {
                        return true;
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
     * (1) 2-no trump with honors in an unbid suit, a balanced hand and
     *     0-18 high card points
     * (2) 3-no trump with honors in an unbid suit, a balanced hand and
     *     19+ high card points
     * (3) A bid in an unbid 4+ card suit, one level higher with 19+ points
     * (4) A 3, 4 or 5 level bid in the opened suit with 6+ cards
     * (5) A 3 or 5 level bid in partner's suit with 3+ cards
     * (6) No bid
     *
     * @return  Chosen bid or null
     */
    @Override
    protected Bid buildAction() {
        // Hand evaluation via points.
        TrumpHandEvaluator evaluator = new TrumpHandEvaluator(getHand(), getPartnerResponse());

        // Unbid 4+ card suit.
        Suit unbidMajor = findUnbidMajor();

        // Cases (1) and (2): no trump.
        if (hasUnbidMajorStopper() && evaluator.isBalanced()) {
            // Case (1): two no trump bid.
            if (evaluator.getHighCardPoints() <= 18) {
                // The two HCP ranges cover every value, so a balanced hand with a stopper always
                // ends with a no trump bid and never bids the unbid major.
                return new Bid(2, Strain.Companion.getInstance(), 0);
            } else if (evaluator.getHighCardPoints() >= 19) {
                // Case (2): three no-trump
                return new Bid(3, Strain.Companion.getInstance(), 3);
            }
        } else if (unbidMajor != null) {
            // Case (3): bid the unbid suit.
            int level = lowestLevel(unbidMajor);

            // The two evaluated point ranges cover every value, so this branch always returns a
            // bid.
            if (evaluator.getEvaluatedPoints() <= 18) {
                // Lowest available level.
                return new Bid(level, unbidMajor, 1);
            } else if (evaluator.getEvaluatedPoints() >= 19) {
                // Example: 2 available gives a jump to 3; if only 3 is available the jump reaches
                // 4, and a major is then bid at 4 with third argument 3.
                int jumpLevel = level + 1;

                // One level higher.
                Bid bid = new Bid(jumpLevel, unbidMajor, 1);

                // Majors stop at the four level.
                if (unbidMajor.isMajor()) {
                    if (jumpLevel >= 4) {
                        bid = new Bid(4, unbidMajor, 3);
                    }
                }

                return bid;
            }
        } else if (getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 6) {
            // Case (4): the opened suit.
            if (evaluator.getEvaluatedPoints() <= 18) {
                // Three-level bid in the opened suit.
                return new Bid(3, getOpeningBid().getSuit(), 2);
            } else if (evaluator.getEvaluatedPoints() >= 19) {
                // Four-level bid in a strong suit.
                if (getOpeningBid().getSuit().isMajor()) {
                    // If the opened strain is neither a major nor a suit, nothing is returned here
                    // and the method ends with null.
                    return new Bid(4, getOpeningBid().getSuit(), 3);
                } else if (getOpeningBid().getSuit().isSuit()) {
                    // Five-level bid in a long suit.
                    return new Bid(5, getOpeningBid().getSuit(), 3);
                }
            }
        } else if (getHand().countInSuit(getPartnerResponse().getSuit().getSuit()) >= 3) {
            // Case (5): partner's suit.
            if (evaluator.getEvaluatedPoints() <= 18) {
                // Three-level bid in partner's suit.
                return new Bid(3, getPartnerResponse().getSuit(), 2);
            } else if (evaluator.getEvaluatedPoints() >= 19) {
                // Five-level bid in partner's suit.
                return new Bid(5, getPartnerResponse().getSuit(), 3);
            }
        }

        // Settle for pass.
        return null;
    }
}
