package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.PassBid;
import solrerix.Hand;

public abstract class AbstractResponseRule extends BaseStrategy {
    private final Auction auction; // object with previous bids of all positions
    private final Hand hand; // information about the player's cards

    // previous bids made by the partner, rho, and oponents
    private Bid partnerBid;
    private Bid rightBid;
    private Bid leftBid;
    private Bid openingBid;

    public AbstractResponseRule(Auction a, Hand h){
        super(a,h);
        this.auction = a;
        this.hand = h;
        partnerBid = new PassBid();
        rightBid = new PassBid();
        leftBid = new PassBid();
        openingBid = new PassBid();
    }

    protected boolean isApplicable(){
        BidEntry previous_entry = auction.getPartnerEntry();
        BidEntry partner_entry;
        BidEntry right_entry;
        BidEntry left_entry;

        // if bidding has not started or opening bid is not trump bid
        if(previous_entry == null || previous_entry.getBid().hasSuit() == false)
            return false;
        openingBid = previous_entry.getBid();

        partner_entry = auction.getEntryFourBefore(previous_entry);
        left_entry = auction.getEntryTwoBefore(previous_entry);
        right_entry = auction.getEntryFourBefore(left_entry);
        // the earlier bids must all be suit bids
        if(right_entry != null && auction.isOpening(right_entry) && right_entry.getBid().hasSuit()){
            if(left_entry.getBid().hasSuit() && partner_entry.getBid().hasSuit()){
                partnerBid = right_entry.getBid();
                rightBid = partner_entry.getBid();
                leftBid = left_entry.getBid();
                return true;
            }
        }
        return false;
    }

    protected final Hand getHand(){ return hand; }
    protected final Auction getAuction(){ return auction; }
    protected final Bid getPartnerBid(){ return partnerBid; }
    protected final Bid getLeftBid(){ return leftBid; }
    protected final Bid getOpeningBid(){ return openingBid; }
    protected final Bid getRightBid(){ return rightBid; }

    // The same calls, oldest first: own opening, partner's response, own 4NT, partner's latest
    protected final Bid getFirstCall(){ return partnerBid; }
    protected final Bid getSecondCall(){ return rightBid; }
    protected final Bid getThirdCall(){ return leftBid; }
    protected final Bid getLastCall(){ return openingBid; }
}
