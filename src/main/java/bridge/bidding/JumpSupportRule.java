package bridge.bidding;

import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class JumpSupportRule extends AbstractResponseRule {
    public JumpSupportRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }
    private boolean isNeitherBidSuit(){
        return !Intrinsics.areEqual(getOpeningBid().getSuit(), getPartnerBid().getSuit())
                && !Intrinsics.areEqual(getOpeningBid().getSuit(), getRightBid().getSuit())
                && !Intrinsics.areEqual(getOpeningBid().getSuit(), getLeftBid().getSuit());
    }
    private boolean isSingleSuitOfThree(){
        return Intrinsics.areEqual(getOpeningBid().getSuit(), getRightBid().getSuit()) && getOpeningBid().getLevel() == 3;
    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!getPartnerBid().isOneLevelBid()) return false;
        if (!getRightBid().isOneLevelBid()) return false;
        if (!getLeftBid().isOneLevelBid()) return false;
        if (Intrinsics.areEqual(getRightBid().getSuit(), getPartnerBid().getSuit())) return false;
        if (Intrinsics.areEqual(getLeftBid().getSuit(), getPartnerBid().getSuit())) return false;
        return !Intrinsics.areEqual(getLeftBid().getSuit(), getRightBid().getSuit());

    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        Bid bid;
        if (isNeitherBidSuit()){
            bid = new Bid(this.getOpeningBid().getLevel(), Strain.Companion.getInstance(), 0);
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
