package bridge.bidding;

import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class TransferRule extends AbstractResponseRule {

    private final boolean isNeitherBidSuit() {
        return !Intrinsics.areEqual(this.getOpeningBid().getSuit(), this.getPartnerBid().getSuit()) && !Intrinsics.areEqual(this.getOpeningBid().getSuit(), this.getRightBid().getSuit());
    }

    private final boolean isSingleSuitOfThree() {
        return Intrinsics.areEqual(this.getOpeningBid().getSuit(), this.getRightBid().getSuit()) && this.getOpeningBid().getLevel() == 3;
    }
    public TransferRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!getPartnerBid().isOneLevelBid()) return false;
        if (!getRightBid().isOneLevelBid()) return false;
        if (!Intrinsics.areEqual(getLeftBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (getLeftBid().getLevel() != 1) return false;
        return !Intrinsics.areEqual(getRightBid().getSuit(), getPartnerBid().getSuit());


    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        Bid bid;
        if (isNeitherBidSuit()){
            bid = new Bid(2, Strain.Companion.getInstance(), 0);
            action = bid;
        } else if (isSingleSuitOfThree()){
            bid = new Bid(3, Strain.Companion.getInstance(), 0);
            action = bid;
            SuitHolding rightSuit = getRightBid().getSuit();
            Intrinsics.checkNotNull(rightSuit);
            if (rightSuit.isSuit()){
                Hand currentHand = getHand();
                rightSuit = getRightBid().getSuit();
                Intrinsics.checkNotNull(rightSuit);
                if (currentHand.countInSuit(rightSuit.getSuit()) >= 2){
                    bid = new Bid(4, getRightBid().getSuit(), 3);
                    action = bid;
                }
            }

        }



        return action;
    }
}
