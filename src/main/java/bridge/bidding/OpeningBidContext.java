/*
 * Recognises the seat right after partner opened: partner's latest entry must be the auction's
 * opening and have a suit, this hand's earlier entry must be absent or a pass, and the right-hand
 * opponent's last entry must be a pass. isApplicable caches partner's opening, which stays a
 * PassBid until a matching auction is seen.
 */
package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.PassBid;
import solrerix.Hand;

public abstract class OpeningBidContext extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private Bid partnerOpening;

    public OpeningBidContext(Auction auction, Hand hand) {
        super(auction, hand);
        this.auction = auction;
        this.hand = hand;
        this.partnerOpening = new PassBid();
    }

    @Override
    protected boolean isApplicable() {
        BidEntry opening = this.auction.getPartnerEntry();
        if (opening != null &&
                this.auction.isOpening(opening) &&
                opening.getBid().hasSuit()) {
            // Cached before the later checks, so it can hold partner's bid even when the method
            // returns false.
            this.partnerOpening = opening.getBid();
            BidEntry prev = this.auction.getEntryTwoBefore(opening);
            // No earlier entry means this hand has not yet had a turn.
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

    protected final Bid getPartnerOpening() {
        return this.partnerOpening;
    }
}
