package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import java.util.Objects;

// Applies after the partner's 3NT and the opponent's 4 clubs
public final class TransferResponse extends AbstractAuctionRule {
    public TransferResponse(Auction a, Hand h) {
        super(a, h);
    }

    private Suit findTransferSuit(){
        Suit sttr = null;
        if(getRebid().getSuit().isMajor())
            if(getHand().countInSuit(getRebid().getSuit().getSuit()) >= 4)
                sttr = getRebid().getSuit().getSuit();

        return sttr;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && getOpeningBid().getLevel() == 3
                && Objects.equals(getOpeningBid().getSuit(), Strain.CONSTANTS.notrump())
                && Objects.equals(getResponseBid().getSuit(), Clubs.CONSTANTS.suit())
                && getResponseBid().getOrder() == 1
                && getResponseBid().getLevel() == 4;
    }

    @Override
    protected Bid buildAction() {
        Bid sttr = null;
        HandEvaluator2 es = new HandEvaluator2(getHand(), getRebid());
        if(findTransferSuit() != null){
            if(es.getHighCardPoints() >= 8)
                sttr = new Bid(4, Strain.CONSTANTS.notrump(), 4);
        }
        else if(getHand().getLongestSuitLength() >= 6 && getHand().getLongestSuit().isMinor()){
            if(es.getHighCardPoints() >= 4 && es.getHighCardPoints() <= 7)
                sttr = new Bid(5, getHand().getLongestSuit(), 3);
        }
        else{
            if(es.getHighCardPoints() >= 8)
                sttr = new Bid(4, Strain.CONSTANTS.notrump(), 4);
        }
        return sttr;
    }
}
