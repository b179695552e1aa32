package bidding;

import bidding2.Auction;
import auction.AuctionEntry;
import auction.Call;
import auction.Pass;
import solrerix.Hand;

public abstract class TwoCallStrategy extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private Call lastCall;
    private Call firstCall;

    public TwoCallStrategy(Auction auction, Hand hand) {
        super(auction, hand);
        this.auction = auction;
        this.hand = hand;
        lastCall = new Pass();
        firstCall = new Pass();
    }

    // The call before the latest one must be a bid made by our side
    private final boolean hasSequence() {
        AuctionEntry last = auction.getPartnerEntry();
        boolean result = false;
        if (last != null) {
            AuctionEntry preceding = auction.getPreceding(last);
            if (preceding != null && preceding.getCall().isBid() && auction.isOurs(preceding)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected boolean isCompatible() {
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

    protected final Call getFirstCall() {
        return firstCall;
    }

    protected final Call getLastCall() {
        return lastCall;
    }
}
