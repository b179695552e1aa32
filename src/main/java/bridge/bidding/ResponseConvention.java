package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseConvention
        extends AbstractRebidRule {

    public ResponseConvention(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && Intrinsics.areEqual(getPartnerBid().getSuit(), Strain.Companion.getInstance()) && getPreviousBid().hasSuit() && getPreviousBid().getLevel() == 4 && getPreviousBid().getOrder() == 2 && (Intrinsics.areEqual(getPreviousBid().getSuit(), Clubs.Companion.getInstance()) || Intrinsics.areEqual(getPreviousBid().getSuit(), Diamonds.Companion.getInstance()));
    }

    @Override
    protected Bid buildAction() {
        Bid b = null;

        HandEvaluator hh = new TrumpHandEvaluator(getHand(), getPreviousBid());

        if (getPartnerBid().getLevel() == 1) {
            if (hh.getHighCardPoints() >= 17) {
                b = new Bid(5, getPreviousBid().getSuit(), 3);
            } else {
                b = new PassBid();
            }
        } else if (getPartnerBid().getLevel() == 2) {
            if (hh.getHighCardPoints() >= 21) {
                b = new Bid(5, getPreviousBid().getSuit(), 3);
            } else {
                b = new PassBid();
            }
        }

        return b;
    }
}
