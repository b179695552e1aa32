package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class RebidRule extends AbstractAuctionRule {
    public RebidRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }

    private int levelForSuit(Suit suit){
        return getAuction().isValidBid(new Bid(2, suit, 0)) ? 2 : 3;

    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        SuitHolding partnerSuit = getOpeningBid().getSuit();
        Intrinsics.checkNotNull(partnerSuit);
        if (partnerSuit.isMajor()){
            if (getOpeningBid().getLevel() == 1){
                return Intrinsics.areEqual(getResponseBid().getSuit(), Strain.NOTRUMP.get())
                        && getResponseBid().getLevel() == 1;
            }
        }
        return false;
    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        HandEvaluator handEvaluator = new HandEvaluator2(getHand(), getRebid());
        if (handEvaluator.getEvaluatedPoints() >= 6){

            Bid bid;
            SuitHolding suit = getRebid().getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isMajor()){
                Hand currentHand = getHand();
                suit = getOpeningBid().getSuit();
                Intrinsics.checkNotNull(suit);
                int partnerSuitLength = currentHand.countInSuit(suit.getSuit());
                suit = getRebid().getSuit();
                Intrinsics.checkNotNull(suit);
                if (partnerSuitLength > getHand().countInSuit(suit.getSuit())){
                    suit = getOpeningBid().getSuit();
                    Intrinsics.checkNotNull(suit);
                    bid = new Bid(levelForSuit(suit.getSuit()), getOpeningBid().getSuit(), 0);
                    action = bid;
                }
            }


        }


        return action;
    }
}
