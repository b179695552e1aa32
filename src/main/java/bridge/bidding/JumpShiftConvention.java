package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.HandEvaluator2;
import solrerix.Hand;

// Partner bid a suit at the one level and the opponent a suit at the two level
public final class JumpShiftConvention extends AbstractAuctionRule {

    public JumpShiftConvention(Auction a, Hand h) {
        super(a, h);
    }

    private int levelForSuit(Suit s){
        if(getAuction().isValidBid(new Bid(getRebid().getLevel(), s, 0)))
            return getRebid().getLevel();
        else
            return (getRebid().getLevel() + 1);
    }

    private Suit findUnbidSuit(){
        Suit sttr = null;
        for(Suit s : Suit.CONSTANTS.all()){
            if(!s.equals(getOpeningBid().getSuit())
            && !s.equals(getResponseBid().getSuit())
            && !s.equals(getRebid().getSuit())){
                sttr = s;
                break;
            }
        }
        return sttr;
    }

    @Override
    protected boolean isApplicable() {
        if(!super.isApplicable()
        || !getOpeningBid().getSuit().isLongSuit()
        || !(getOpeningBid().getLevel() == 1)
        || !getResponseBid().getSuit().isLongSuit()
        || !(getResponseBid().getLevel() == 2))
            return false;
        else
            return true;
    }

    @Override
    protected Bid buildAction() {
        Bid sttr = null;

        HandEvaluator es = new HandEvaluator2(getHand(), getRebid());
        // 1. 4+ cards in the unbid suit and 13+ points: bid it
        if(getHand().countInSuit(findUnbidSuit()) >= 4 && es.getEvaluatedPoints() >= 13)
            sttr = new Bid(levelForSuit(findUnbidSuit()), findUnbidSuit(), 1);
        // 2. 6+ cards in the opponent's suit and 11+ points
        else if(getHand().countInSuit(getResponseBid().getSuit().getSuit()) >= 6 && es.getEvaluatedPoints() >= 11)
            sttr = new Bid(3, getResponseBid().getSuit(), 0);
        // 3. Honours in the unbid suit: notrump by high card points
        else if(getHand().hasHonors(findUnbidSuit())) {
            if(es.getHighCardPoints() >= 10 && es.getHighCardPoints() <= 12)
                sttr = new Bid(2, Strain.CONSTANTS.notrump(), 2);
            else if(es.getHighCardPoints() >= 13 && es.getHighCardPoints() <= 16)
                sttr = new Bid(3, Strain.CONSTANTS.notrump(), 3);
        }
        else{
            // 4. 4+ cards in the previous bid's suit
                // 10-12 or 13+
            if(getRebid().getSuit().isLongSuit())
                if(getHand().countInSuit(getRebid().getSuit().getSuit()) >= 4){
                    if(es.getEvaluatedPoints() >= 10 && es.getEvaluatedPoints() <= 12)
                        sttr = new Bid(3, getRebid().getSuit(), 2);
                    else if(es.getEvaluatedPoints() >= 13){
                        if(getRebid().getSuit().isMajor())
                            sttr = new Bid(4, getRebid().getSuit(), 3);
                        else sttr = new Bid(4, getRebid().getSuit(), 2);
                    }
                }
        }

        return sttr;
    }
}
