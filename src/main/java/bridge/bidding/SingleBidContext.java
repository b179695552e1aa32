/*
 * Recognises a seat whose partner's latest bid is one that Auction.isDoubleAllowed accepts, with
 * this hand's earlier entry absent or a pass and at least one entry in the auction. isApplicable
 * caches partner's bid for subclasses, which read it through getPartnerOvercall.
 */
package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.PassBid;
import solrerix.Hand;

public abstract class SingleBidContext extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private Bid partnerOvercall;

    public SingleBidContext(Auction auction, Hand hand) {
        super(auction, hand);
        this.auction = auction;
        this.hand = hand;
        this.partnerOvercall = new PassBid();
    }

    @Override
    protected boolean isApplicable() {
        BidEntry partnerEntry = this.auction.getPartnerEntry();
        if (partnerEntry != null) {
            // Cached before the checks below, so it keeps partner's bid even when the method
            // returns false.
            this.partnerOvercall = partnerEntry.getBid();
            BidEntry ownEarlierEntry = this.auction.getEntryTwoBefore(partnerEntry);
            // Own earlier entry null means this hand has not yet bid.
            if (this.auction.isDoubleAllowed(this.partnerOvercall) && (ownEarlierEntry == null || ownEarlierEntry.isPass())) {
                BidEntry last = this.auction.getLastEntry();
                if (last != null) {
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

    protected final Bid getPartnerOvercall() {
        return this.partnerOvercall;
    }
}
