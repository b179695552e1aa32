package bridge.bidding;

import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class SupportRule extends AbstractRebidRule {
    public SupportRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!Intrinsics.areEqual(getPartnerBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (!getPreviousBid().hasSuit()) return false;
        if (!Intrinsics.areEqual(getPreviousBid().getSuit(), Strain.Companion.getInstance())) return false;
        return getPreviousBid().getLevel() == 4;

    }
    @Override
    protected Bid buildAction(){
        HandEvaluator handEvaluator = new TrumpHandEvaluator(getHand(), getPreviousBid());
        if (getPartnerBid().getLevel() == 1){
            if (handEvaluator.getHighCardPoints() == 17){
                return new Bid(6, Strain.Companion.getInstance(), 3);
            }
        }
        if (getPartnerBid().getLevel() == 2){
            if (handEvaluator.getHighCardPoints() == 21){
                return new Bid(6, Strain.Companion.getInstance(), 3);
            }
        }
        return getPartnerBid().getLevel() == 3 ? handEvaluator.getHighCardPoints() == 27 ? new Bid(6, Strain.Companion.getInstance(), 3) : null : null;


    }
}
