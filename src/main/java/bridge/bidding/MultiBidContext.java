package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.PassBid;
import solrerix.Hand;

public abstract class MultiBidContext extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private Bid ownBidThreeBack;
    private Bid opponentBidThreeBack;
    private Bid ownBidTwoBack;
    private Bid opponentBidTwoBack;
    private Bid ownBidOneBack;
    private Bid opponentBidOneBack;
    private Bid lastBid;

    public MultiBidContext(Auction auction, Hand hand) {
        super(auction, hand);
        this.auction = auction;
        this.hand = hand;
        this.ownBidThreeBack = new PassBid();
        this.opponentBidThreeBack = new PassBid();
        this.ownBidTwoBack = new PassBid();
        this.opponentBidTwoBack = new PassBid();
        this.ownBidOneBack = new PassBid();
        this.opponentBidOneBack = new PassBid();
        this.lastBid = new PassBid();
    }

    @Override
    protected boolean isApplicable() {
        BidEntry e = this.auction.getPartnerEntry();
        if (e != null && e.getBid().hasSuit()) {
            this.lastBid = e.getBid();
            BidEntry ownOneBack = this.auction.getEntryFourBefore(e);
            BidEntry ownTwoBack = this.auction.getEntryFourBefore(ownOneBack);
            BidEntry ownThreeBack = this.auction.getEntryFourBefore(ownTwoBack);
            BidEntry oppOneBack = this.auction.getEntryTwoBefore(e);
            BidEntry oppTwoBack = this.auction.getEntryFourBefore(oppOneBack);
            BidEntry oppThreeBack = this.auction.getEntryFourBefore(oppTwoBack);
            if (ownThreeBack != null && ownThreeBack.getBid().hasSuit() && this.auction.isOpening(ownThreeBack)) {
                this.ownBidThreeBack = ownThreeBack.getBid();
                this.opponentBidThreeBack = oppThreeBack.getBid();
                this.ownBidTwoBack = ownTwoBack.getBid();
                this.opponentBidTwoBack = oppTwoBack.getBid();
                this.ownBidOneBack = ownOneBack.getBid();
                this.opponentBidOneBack = oppOneBack.getBid();
                return true;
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

    protected final Bid getOwnBidThreeBack() {
        return this.ownBidThreeBack;
    }

    protected final Bid getOwnBidTwoBack() {
        return this.ownBidTwoBack;
    }

    protected final Bid getOpponentBidOneBack() {
        return this.opponentBidOneBack;
    }

    protected final Bid getLastBid() {
        return this.lastBid;
    }

    protected final Bid getOpponentBidTwoBack() {
        return this.opponentBidTwoBack;
    }

    protected final Bid getOpponentBidThreeBack() {
        return this.opponentBidThreeBack;
    }

    // Read by the slam rules as the responder's first response (the bid twelve calls back)
    protected final Bid getOwnBidOneBack() {
        return this.opponentBidThreeBack;
    }
}
