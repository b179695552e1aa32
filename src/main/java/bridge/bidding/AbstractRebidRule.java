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
            BidEntry preceding = auction.getPreceding(last);
            if (preceding != null && preceding.getCall().isBid() && auction.isOurs(preceding)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected boolean isApplicable() {
        if (hasSequence()) {
            lastCall = auction.getPartnerEntry().getCall();
            firstCall = auction.getPreceding(auction.getPartnerEntry()).getCall();
        }
        return hasSequence();
    }

    protected final Auction getAuction() {
        return auction;
    }

    protected final Hand getHand() {
        return hand;
    }

    // The bidder's own opening, and partner's response to it
    protected final Bid getFirstCall() {
        return firstCall;
    }

    protected final Bid getLastCall() {
        return lastCall;
    }
}
