package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

// Applies after the partner's 3NT and the opponent's 4 clubs
public final class TransferResponse extends AbstractAuctionRule {
    public TransferResponse(Auction a, Hand h) {
        super(a, h);
    }

    private Suit findTransferSuit(){
        Suit sttr = null;
        if(getPreviousBid().getSuit().isMajor())
            if(getHand().countInSuit(getPreviousBid().getSuit().getSuit()) >= 4)
                sttr = getPreviousBid().getSuit().getSuit();

        return sttr;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && getPartnerBid().getLevel() == 3
                && Objects.equals(getPartnerBid().getSuit(), Strain.Companion.getInstance())
                && Objects.equals(getOpponentBid().getSuit(), Clubs.Companion.getInstance())
                && getOpponentBid().getOrder() == 1
                && getOpponentBid().getLevel() == 4;
    }

    @Override
    protected Bid buildAction() {
        Bid sttr = null;
        TrumpHandEvaluator es = new TrumpHandEvaluator(getHand(), getPreviousBid());
        if(findTransferSuit() != null){
            if(es.getHighCardPoints() >= 8)
                sttr = new Bid(4, Strain.Companion.getInstance(), 4);
        }
        else if(getHand().getLongestSuitLength() >= 6 && getHand().getLongestSuit().isMinor()){
            if(es.getHighCardPoints() >= 4 && es.getHighCardPoints() <= 7)
                sttr = new Bid(5, getHand().getLongestSuit(), 3);
        }
        else{
            if(es.getHighCardPoints() >= 8)
                sttr = new Bid(4, Strain.Companion.getInstance(), 4);
        }
        return sttr;
    }
}
