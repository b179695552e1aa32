package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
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
        SuitHolding partnerSuit = getPartnerBid().getSuit();
        Intrinsics.checkNotNull(partnerSuit);
        if (partnerSuit.isMajor()){
            if (getPartnerBid().getLevel() == 1){
                return Intrinsics.areEqual(getOpponentBid().getSuit(), Strain.Companion.getInstance())
                        && getOpponentBid().getLevel() == 1;
            }
        }
        return false;
    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        HandEvaluator handEvaluator = new TrumpHandEvaluator(getHand(), getPreviousBid());
        if (handEvaluator.getEvaluatedPoints() >= 6){

            Bid bid;
            SuitHolding suit = getPreviousBid().getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isMajor()){
                Hand currentHand = getHand();
                suit = getPartnerBid().getSuit();
                Intrinsics.checkNotNull(suit);
                int partnerSuitLength = currentHand.countInSuit(suit.getSuit());
                suit = getPreviousBid().getSuit();
                Intrinsics.checkNotNull(suit);
                if (partnerSuitLength > getHand().countInSuit(suit.getSuit())){
                    suit = getPartnerBid().getSuit();
                    Intrinsics.checkNotNull(suit);
                    bid = new Bid(levelForSuit(suit.getSuit()), getPartnerBid().getSuit(), 0);
                    action = bid;
                }
            }


        }


        return action;
    }
}
