package bridge.bidding;

import android.util.Log;
import bidding2.Auction;
import bidding2.BidEntry;
import bidding2.Bid;
import bidding2.PassBid;
import solrerix.Hand;

// Subtype for strategy implementations that handle defensive bidding
public abstract class CopingInterference extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;

    private Bid openingBid;
    private Bid overcallBid;

    /**
     * Both bids start as passes so the getters never return null before isApplicable has run.
     */
    public CopingInterference(Auction a, Hand h){
        super(a,h);
        auction = a;
        hand = h;

        openingBid = new PassBid();
        overcallBid = new PassBid();
    }

    /**
     * True only when partner's entry is a suit opening, our own entry two before it is missing or
     * a pass, and the last entry is not a pass.
     */
    protected boolean isApplicable(){
        BidEntry partnerEntry = auction.getPartnerEntry();
        BidEntry rhoEntry = auction.getLastEntry();

        // if bidding has not started and opening bid is trump bid
        if(partnerEntry == null || auction.isOpening(partnerEntry) == false
        || partnerEntry.getBid().hasSuit() == false)
            return false;
                    // else, set opening and overcall bids and check that the entry two before the opening is missing or a pass
                    openingBid = partnerEntry.getBid();
                    // Both fields are set before the remaining checks, so they hold this auction's
                    // bids even when false is returned.
                    overcallBid = rhoEntry.getBid();
            BidEntry ownEarlierEntry = auction.getEntryTwoBefore(partnerEntry);
            if(ownEarlierEntry == null || ownEarlierEntry.isPass()){
                //  or overcall is pass
                if(overcallBid.isPass())
                    return false;
                else if(overcallBid.isPass() == false)
                    Log.d("CopingInterference", "CopingInterference called");
            }
            else
                return false;

        return true;
    }

    protected final Hand getHand(){ return hand; }
    protected final Bid getOvercallBid(){ return overcallBid; }
    protected final Bid getOpeningBid() { return openingBid; }
    protected final Auction getAuction(){ return auction; } 
}
