package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

// Partner bid a suit at the one level and the opponent a suit at the two level
public final class JumpShiftConvention extends AbstractAuctionRule {

    public JumpShiftConvention(Auction a, Hand h) {
        super(a, h);
    }

    private int levelForSuit(Suit s){
        if(getAuction().isValidBid(new Bid(getPreviousBid().getLevel(), s, 0)))
            return getPreviousBid().getLevel();
        else
            return (getPreviousBid().getLevel() + 1);
    }

    private Suit findUnbidSuit(){
        Suit sttr = null;
        for(Suit s : Suit.Companion.getAll()){
            if(!s.equals(getPartnerBid().getSuit())
            && !s.equals(getOpponentBid().getSuit())
            && !s.equals(getPreviousBid().getSuit())){
                sttr = s;
                break;
            }
        }
        return sttr;
    }

    @Override
    protected boolean isApplicable() {
        if(!super.isApplicable()
        || !getPartnerBid().getSuit().isSuit()
        || !(getPartnerBid().getLevel() == 1)
        || !getOpponentBid().getSuit().isSuit()
        || !(getOpponentBid().getLevel() == 2))
            return false;
        else
            return true;
    }

    @Override
    protected Bid buildAction() {
        Bid sttr = null;

        HandEvaluator es = new TrumpHandEvaluator(getHand(), getPreviousBid());
        // 1. 4+ cards in the unbid suit and 13+ points: bid it
        if(getHand().countInSuit(findUnbidSuit()) >= 4 && es.getEvaluatedPoints() >= 13)
            sttr = new Bid(levelForSuit(findUnbidSuit()), findUnbidSuit(), 1);
        // 2. 6+ cards in the opponent's suit and 11+ points
        else if(getHand().countInSuit(getOpponentBid().getSuit().getSuit()) >= 6 && es.getEvaluatedPoints() >= 11)
            sttr = new Bid(3, getOpponentBid().getSuit(), 0);
        // 3. Honours in the unbid suit: notrump by high card points
        else if(getHand().hasHonors(findUnbidSuit())) {
            if(es.getHighCardPoints() >= 10 && es.getHighCardPoints() <= 12)
                sttr = new Bid(2, Strain.Companion.getInstance(), 2);
            else if(es.getHighCardPoints() >= 13 && es.getHighCardPoints() <= 16)
                sttr = new Bid(3, Strain.Companion.getInstance(), 3);
        }
        else{
            // 4. 4+ cards in the previous bid's suit
                // 10-12 or 13+
            if(getPreviousBid().getSuit().isSuit())
                if(getHand().countInSuit(getPreviousBid().getSuit().getSuit()) >= 4){
                    if(es.getEvaluatedPoints() >= 10 && es.getEvaluatedPoints() <= 12)
                        sttr = new Bid(3, getPreviousBid().getSuit(), 2);
                    else if(es.getEvaluatedPoints() >= 13){
                        if(getPreviousBid().getSuit().isMajor())
                            sttr = new Bid(4, getPreviousBid().getSuit(), 3);
                        else sttr = new Bid(4, getPreviousBid().getSuit(), 2);
                    }
                }
        }

        return sttr;
    }
}
