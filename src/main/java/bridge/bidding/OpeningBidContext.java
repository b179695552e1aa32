package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.PassBid;
import solrerix.Hand;

public abstract class OpeningBidContext extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private Bid currentBid;

    public OpeningBidContext(Auction auction, Hand hand) {
        super(auction, hand);
        this.auction = auction;
        this.hand = hand;
        this.currentBid = new PassBid();
    }

    @Override
    protected boolean isApplicable() {
        BidEntry e = this.auction.getPartnerEntry();
        if (e != null &&
                this.auction.isOpening(e) &&
                e.getBid().hasSuit()) {
            this.currentBid = e.getBid();
            BidEntry prev = this.auction.getEntryTwoBefore(e);
            if (prev == null || prev.isPass()) {
                BidEntry last = this.auction.getLastEntry();
                if (last.getBid().isPass()) {
                    return true;
                }
            }
        }

        return false;
    }

    protected final Auction getAuction() {
        return this.auction;
    }

    protected final Hand getHand() {
        return this.hand;
    }

    protected final Bid getCurrentBid() {
        return this.currentBid;
    }

    protected final Bid getPartnerBid() {
        return this.currentBid;
    }
}
