package bidding;

import bidding2.Auction;
import auction.AuctionEntry;
import auction.Call;
import auction.Pass;
import solrerix.Hand;

public abstract class ThreeCallStrategy extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private Call lastCall;
    private Call firstCall;
    private Call secondCall;

    public ThreeCallStrategy(Auction auction, Hand hand) {
        super(auction, hand);
        this.auction = auction;
        this.hand = hand;
        lastCall = new Pass();
        firstCall = new Pass();
        secondCall = new Pass();
    }

    @Override
    protected boolean isCompatible() {
        AuctionEntry last = auction.getPartnerEntry();
        if (last != null && last.getCall().isBid()) {
            lastCall = last.getCall();
            AuctionEntry earlier = auction.getEarlierBySamePlayer(last);
            AuctionEntry preceding = auction.getPreceding(last);
            if (earlier != null && earlier.getCall().isBid() && auction.isOurs(earlier) && preceding != null
                    && preceding.getCall().isBid()) {
                firstCall = earlier.getCall();
                secondCall = preceding.getCall();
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

    protected final Call getSecondCall() {
        return secondCall;
    }

    protected final Call getFirstCall() {
        return firstCall;
    }

    protected final Call getLastCall() {
        return lastCall;
    }
}
