package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.PassBid;
import solrerix.Hand;

public abstract class AbstractResponseRule extends BaseStrategy {
    private final Auction auction; // object with previous bids of all positions
    private final Hand hand; // information about the player's cards

    // the calls so far, oldest first: own opening, partner's response, own rebid, partner's rebid
    private Bid ownOpening;
    private Bid partnerResponse;
    private Bid ownRebid;
    private Bid partnerRebid;

    public AbstractResponseRule(Auction a, Hand h){
        super(a,h);
        this.auction = a;
        this.hand = h;
        // These start as passes so the getters never return null when the rule does not apply.
        ownOpening = new PassBid();
        partnerResponse = new PassBid();
        ownRebid = new PassBid();
        partnerRebid = new PassBid();
    }

    protected boolean isApplicable(){
        BidEntry previous_entry = auction.getPartnerEntry();
        BidEntry partner_entry;
        BidEntry opening_entry;
        BidEntry rebid_entry;

        // if bidding has not started or partner's rebid is not a suit bid
        if(previous_entry == null || previous_entry.getBid().hasSuit() == false)
            return false;
        // Set before the earlier calls are checked, so it stays set even when the method returns
        // false.
        partnerRebid = previous_entry.getBid();

        // Counting back from partner's rebid: four calls back is partner's response, two back is
        // own rebid, and four before own rebid is own opening.
        partner_entry = auction.getEntryFourBefore(previous_entry);
        rebid_entry = auction.getEntryTwoBefore(previous_entry);
        opening_entry = auction.getEntryFourBefore(rebid_entry);
        // the earlier bids must all be suit bids
        if(opening_entry != null && auction.isOpening(opening_entry) && opening_entry.getBid().hasSuit()){
            if(rebid_entry.getBid().hasSuit() && partner_entry.getBid().hasSuit()){
                ownOpening = opening_entry.getBid();
                partnerResponse = partner_entry.getBid();
                ownRebid = rebid_entry.getBid();
                return true;
            }
        }
        return false;
    }

    protected final Hand getHand(){ return hand; }
    protected final Auction getAuction(){ return auction; }
    protected final Bid getOwnOpening(){ return ownOpening; }
    protected final Bid getOwnRebid(){ return ownRebid; }
    protected final Bid getPartnerRebid(){ return partnerRebid; }
    protected final Bid getPartnerResponse(){ return partnerResponse; }
}
