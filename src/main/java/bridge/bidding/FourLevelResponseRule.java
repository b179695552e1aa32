package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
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
        if (getPartnerBid().getLevel() != 1) return false;
        if (!Intrinsics.areEqual(getPartnerBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (getOpponentBid().getLevel() != 2 ) return false;
        return Intrinsics.areEqual(getOpponentBid().getSuit(), Diamonds.Companion.getInstance())
                || Intrinsics.areEqual(getOpponentBid().getSuit(), Hearts.Companion.getInstance());

    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        HandEvaluator handEvaluator = new TrumpHandEvaluator(getHand(), getPreviousBid());
        SuitHolding previousSuit = this.getPreviousBid().getSuit();
        Intrinsics.checkNotNull(previousSuit);
        if (previousSuit.isSuit()){
            if (handEvaluator.getEvaluatedPoints() >= 10 && handEvaluator.getEvaluatedPoints() <= 16){
                return new Bid(4, getPreviousBid().getSuit(), 3);

            }
            if (handEvaluator.getEvaluatedPoints() >= 17){
                return new Bid(4, Strain.Companion.getInstance(), 4);

            }
            return action;

        }
        previousSuit = this.getPreviousBid().getSuit();
        if (Intrinsics.areEqual(previousSuit, Strain.Companion.getInstance())){
            if (handEvaluator.getHighCardPoints() >= 10 && handEvaluator.getHighCardPoints() <= 16){
                return new Bid(3, Strain.Companion.getInstance(), 3);
            }
            if (handEvaluator.getEvaluatedPoints() >= 17){
                return new Bid(4, Clubs.Companion.getInstance(), 4);
            }
        }
        return action;
    }
}
