package bridge.bidding;

import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class TransferRule extends AbstractResponseRule {

    private final boolean isNeitherBidSuit() {
        return !Intrinsics.areEqual(this.getPartnerRebid().getSuit(), this.getOwnOpening().getSuit()) && !Intrinsics.areEqual(this.getPartnerRebid().getSuit(), this.getPartnerResponse().getSuit());
    }

    private final boolean isSingleSuitOfThree() {
        return Intrinsics.areEqual(this.getPartnerRebid().getSuit(), this.getPartnerResponse().getSuit()) && this.getPartnerRebid().getLevel() == 3;
    }
    public TransferRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!getOwnOpening().isOneLevelBid()) return false;
        if (!getPartnerResponse().isOneLevelBid()) return false;
        if (!Intrinsics.areEqual(getOwnRebid().getSuit(), Strain.NOTRUMP.get())) return false;
        if (getOwnRebid().getLevel() != 1) return false;
        return !Intrinsics.areEqual(getPartnerResponse().getSuit(), getOwnOpening().getSuit());


    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        Bid bid;
        if (isNeitherBidSuit()){
            bid = new Bid(2, Strain.NOTRUMP.get(), 0);
            action = bid;
        } else if (isSingleSuitOfThree()){
            bid = new Bid(3, Strain.NOTRUMP.get(), 0);
            action = bid;
            SuitHolding rightSuit = getPartnerResponse().getSuit();
            Intrinsics.checkNotNull(rightSuit);
            if (rightSuit.isSuit()){
                Hand currentHand = getHand();
                rightSuit = getPartnerResponse().getSuit();
                Intrinsics.checkNotNull(rightSuit);
                if (currentHand.countInSuit(rightSuit.getSuit()) >= 2){
                    bid = new Bid(4, getPartnerResponse().getSuit(), 3);
                    action = bid;
                }
            }

        }



        return action;
    }
}
