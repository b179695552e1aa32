package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class FourLevelResponseRule extends AbstractAuctionRule {
    public FourLevelResponseRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (getOpeningBid().getLevel() != 1) return false;
        if (!Intrinsics.areEqual(getOpeningBid().getSuit(), Strain.NOTRUMP.get())) return false;
        if (getResponseBid().getLevel() != 2 ) return false;
        return Intrinsics.areEqual(getResponseBid().getSuit(), Diamonds.INSTANCE.get())
                || Intrinsics.areEqual(getResponseBid().getSuit(), Hearts.INSTANCE.get());

    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        HandEvaluator handEvaluator = new HandEvaluator2(getHand(), getRebid());
        SuitHolding rebidSuit = this.getRebid().getSuit();
        Intrinsics.checkNotNull(rebidSuit);
        if (rebidSuit.isSuit()){
            if (handEvaluator.getEvaluatedPoints() >= 10 && handEvaluator.getEvaluatedPoints() <= 16){
                return new Bid(4, getRebid().getSuit(), 3);

            }
            if (handEvaluator.getEvaluatedPoints() >= 17){
                return new Bid(4, Strain.NOTRUMP.get(), 4);

            }
            return action;

        }
        rebidSuit = this.getRebid().getSuit();
        if (Intrinsics.areEqual(rebidSuit, Strain.NOTRUMP.get())){
            if (handEvaluator.getHighCardPoints() >= 10 && handEvaluator.getHighCardPoints() <= 16){
                return new Bid(3, Strain.NOTRUMP.get(), 3);
            }
            if (handEvaluator.getEvaluatedPoints() >= 17){
                return new Bid(4, Clubs.INSTANCE.get(), 4);
            }
        }
        return action;
    }
}
