/*
 * Answers partner's repeated minor by trump points: a balanced hand passes or bids two or three
 * Strain, an unbalanced one passes or raises the minor, never above the five level.
 */
package bridge.bidding;

import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.PassBid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

/**
 * Bidding rules to deal with minor suit raises.
 *
 */
public final class WeakRaiseResponse extends AbstractAuctionRule {

    public WeakRaiseResponse(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && this.getResponseBid().getSuit().isMinor() && this.getResponseBid().getSuit().equals(this.getPartnerRebid().getSuit());
    }

    @Override
    protected Bid buildAction() {
        int trumpPoints;
        Bid res;
        TrumpHandEvaluator evaluator;

        evaluator = new TrumpHandEvaluator(getHand(), getResponseBid());
        trumpPoints = evaluator.getTrumpPoints();
        // Balanced bands: below 8 trump points passes, 8 to 12 bids 2 Strain, 13 or more bids 3
        // Strain.
        if (evaluator.isBalanced()) {
            if (trumpPoints + 18 < 26) {
                res = new PassBid();
            } else if (trumpPoints + 13 < 26) {
                res = new Bid(2, Strain.Companion.getInstance(),0);
            } else {
                res = new Bid(3, Strain.Companion.getInstance(), 3);
            }
        } else {
            // Unbalanced bands: below 11 passes, 11 to 15 raises one level above partner's rebid,
            // 16 or more bids five.
            if (trumpPoints + 18 < 29) {
                res = new PassBid();
            } else if (trumpPoints + 13 < 29) {
                res = new Bid(this.getPartnerRebid().getLevel()+1, getResponseBid().getSuit(), 2);
                // Example: a partner rebid at four makes the raise five, so it is rebuilt with 3
                // as the last argument, the same bid the top band makes.
                if (this.getPartnerRebid().getLevel()+1 >=5) {
                    res = new Bid( 5, getResponseBid().getSuit(), 3);
                }
            } else {
                res = new Bid(5, getResponseBid().getSuit(), 3);
            }
        }
        return res;
    }
}
