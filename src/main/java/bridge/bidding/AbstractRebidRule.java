package bridge.bidding;

import bidding2.Auction;
import bidding2.BidEntry;
import bidding2.Bid;
import bidding2.PassBid;
import solrerix.Hand;

public abstract class AbstractRebidRule extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private Bid lastCall;
    private Bid firstCall;

    public AbstractRebidRule(Auction auction, Hand hand) {
        super(auction, hand);
        this.auction = auction;
        this.hand = hand;
        lastCall = new PassBid();
        firstCall = new PassBid();
    }

    // The call before the latest one must be a bid made by our side
    private final boolean hasSequence() {
        BidEntry last = auction.getPartnerEntry();
        boolean result = false;
        if (last != null) {
            BidEntry preceding = auction.getEntryTwoBefore(last);
            if (preceding != null && preceding.getBid().hasSuit() && auction.isOpening(preceding)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected boolean isApplicable() {
        if (hasSequence()) {
            lastCall = auction.getPartnerEntry().getBid();
            firstCall = auction.getEntryTwoBefore(auction.getPartnerEntry()).getBid();
        }
        return hasSequence();
    }

    protected final Auction getAuction() {
        return auction;
    }

    protected final Hand getHand() {
        return hand;
    }

    protected final Bid getFirstCall() {
        return firstCall;
    }

    protected final Bid getLastCall() {
        return lastCall;
    }

    // The rules' names: the bidder's own opening and partner's response
    protected final Bid getPartnerBid() {
        return firstCall;
    }

    protected final Bid getPreviousBid() {
        return lastCall;
    }
}
