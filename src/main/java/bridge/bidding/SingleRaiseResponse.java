/*
 * Raises partner's repeated major to the three or four level, or passes, from the hand's trump
 * points measured against the response suit.
 */
package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.PassBid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

/**
 * Bridge bidding rule that raises a major suit to the three or four level by trump points.
 *
 */
public final class SingleRaiseResponse extends AbstractAuctionRule {
    public SingleRaiseResponse(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && this.getResponseBid().getSuit().isMajor() && this.getResponseBid().getSuit().equals(this.getPartnerRebid().getSuit());
    }

    @Override
    protected Bid buildAction() {
        int trumpPoints;
        Bid res;
        TrumpHandEvaluator evaluator;

        evaluator = new TrumpHandEvaluator(getHand(), getResponseBid());
        trumpPoints = evaluator.getTrumpPoints();
        // The two tests split trump points into bands: below 8 passes, 8 to 12 bids three, 13 or
        // more bids four. Example: 10 points give 28 and 23, so the three-level raise.
        if (trumpPoints + 18 < 26) {
            res = new PassBid();
        } else if (trumpPoints + 13 < 26) {
            // When the three-level raise is not a valid bid in this auction, the rule returns null
            // rather than jumping to four.
            if (getAuction().isValidBid(new Bid(3, getResponseBid().getSuit(), 2))) {
                res = new Bid(3, getResponseBid().getSuit(), 2);
            } else {
                res = null;
            }
        } else {
            res = new Bid(4, getResponseBid().getSuit(), 3);
        }
        return res;
    }
}
