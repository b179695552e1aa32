package bridge.bidding;

import bidding2.Auction;
import bidding2.BidEntry;
import bidding2.Bid;
import bidding2.PassBid;
import solrerix.Hand;

public abstract class AbstractAuctionRule extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private Bid lastCall;
    private Bid firstCall;
    private Bid secondCall;

    public AbstractAuctionRule(Auction auction, Hand hand) {
        super(auction, hand);
        this.auction = auction;
        this.hand = hand;
        lastCall = new PassBid();
        firstCall = new PassBid();
        secondCall = new PassBid();
    }

    @Override
    protected boolean isApplicable() {
        BidEntry last = auction.getPartnerEntry();
        if (last != null && last.getBid().hasSuit()) {
            lastCall = last.getBid();
            BidEntry earlier = auction.getEntryFourBefore(last);
            BidEntry preceding = auction.getEntryTwoBefore(last);
            if (earlier != null && earlier.getBid().hasSuit() && auction.isOpening(earlier) && preceding != null
                    && preceding.getBid().hasSuit()) {
                firstCall = earlier.getBid();
                secondCall = preceding.getBid();
                return true;
            }
        }
        return false;
    }

    protected final Auction getAuction() {
        return auction;
    }

    protected final Hand getHand() {
        return hand;
    }

    protected final Bid getSecondCall() {
        return secondCall;
    }

    protected final Bid getFirstCall() {
        return firstCall;
    }

    protected final Bid getLastCall() {
        return lastCall;
    }

    // The rules' names: partner's opening, the bidder's own response (also read as the response), partner's rebid
    protected final Bid getPartnerBid() {
        return firstCall;
    }

    protected final Bid getOpponentBid() {
        return secondCall;
    }

    protected final Bid getResponseBid() {
        return secondCall;
    }

    protected final Bid getPreviousBid() {
        return lastCall;
    }
}
