package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractDoubleRule extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private Bid partnerRange;
    private Bid ownRange;
    private Bid opponentRange;

    public AbstractDoubleRule(Auction auction, Hand hand) {
        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "auction");
        Intrinsics.checkNotNullParameter(hand, "hand");
        this.auction = auction;
        this.hand = hand;
        this.partnerRange = new PassBid();
        this.ownRange = new PassBid();
        this.opponentRange = new PassBid();
    }

    protected final Auction getAuction() {
        return this.auction;
    }

    protected final Hand getHand() {
        return this.hand;
    }

    public final Bid getOpponentRange() {
        return this.opponentRange;
    }

    public final Bid getPartnerRange() {
        return this.partnerRange;
    }

    public final Bid getOwnRange() {
        return this.ownRange;
    }

    @Override
    protected boolean isApplicable() {
        BidEntry lastBidEntry = auction.getPartnerEntry();
        if (lastBidEntry == null) return false;
        ownRange = lastBidEntry.getBid();

        BidEntry rightBidEntry = auction.getEntryTwoBefore(lastBidEntry);

        BidEntry previousTrumpOpponentEntry = auction.getEntryFourBefore(auction.getLastEntry());
        if (previousTrumpOpponentEntry == null) return false;

        if (!auction.isOpening(previousTrumpOpponentEntry) || !previousTrumpOpponentEntry.getBid().hasSuit())
            return false;

        partnerRange = previousTrumpOpponentEntry.getBid();
        opponentRange = rightBidEntry.getBid();
        return !opponentRange.isPass();
    }

    // The same calls: the opening, the call after it (the double), partner's reply
    protected final Bid getFirstCall() {
        return this.partnerRange;
    }

    protected final Bid getSecondCall() {
        return this.opponentRange;
    }

    protected final Bid getLastCall() {
        return this.ownRange;
    }
}
