package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.PassBid;
import solrerix.Hand;

/**
 * Base class for rules that look at the last six bids of the auction.
 */
public abstract class BiddingRuleBase extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;

    /** The six most recent bids; latestBid is the earliest of them and sixthBid the most recent. */
    private Bid latestBid;
    private Bid olderBid;
    private Bid thirdBid;
    private Bid fourthBid;
    private Bid fifthBid;
    private Bid sixthBid;

    /**
     * Creates the rule.
     *
     * @param a The current state of the auction.
     * @param h Hand containing the player's cards.
     */
    public BiddingRuleBase(Auction a, Hand h) {
        super(a , h);
        auction = a;
        hand = h;
        this.latestBid = new PassBid();
        this.olderBid = new PassBid();
        this.thirdBid = new PassBid();
        this.fourthBid = new PassBid();
        this.fifthBid = new PassBid();
        this.sixthBid = new PassBid();
    }

    /**
     * Reads the last six bids of the auction.
     *
     * @return True if the most recent and the earliest of them name a suit and canBidTrump holds for the earliest entry.
     */
    @Override
    protected boolean isApplicable() {
        boolean result;
        BidEntry lastEntry;
        BidEntry entryTwoBefore;
        BidEntry entryFourBefore;
        BidEntry entryFiveBefore;
        BidEntry entryEightBefore;
        BidEntry entryTenBefore;

        lastEntry = this.getAuction().getPartnerEntry();
        result = lastEntry != null && lastEntry.getBid().hasSuit();
        if (result) {
            this.sixthBid = lastEntry.getBid();
            entryTwoBefore = this.getAuction().getEntryTwoBefore(lastEntry);
            entryFourBefore = this.getAuction().getEntryFourBefore(lastEntry);
            entryFiveBefore = this.getAuction().getEntryTwoBefore(entryFourBefore);
            entryEightBefore = this.getAuction().getEntryTwoBefore(entryFiveBefore);
            entryTenBefore = this.getAuction().getEntryTwoBefore(entryEightBefore);
            result = entryTenBefore != null && entryTenBefore.getBid().hasSuit() && this.getAuction().isOpening(entryTenBefore);
            if (result) {
                this.latestBid = entryTenBefore.getBid();
                this.olderBid = entryEightBefore.getBid();
                this.fourthBid = entryFourBefore.getBid();
                this.thirdBid = entryFiveBefore.getBid();
                this.fifthBid = entryTwoBefore.getBid();
            }
        }
        return result;
    }

    protected final Auction getAuction() {
        return auction;
    }

    protected final Hand getHand() {
        return hand;
    }

    protected final Bid getLatestBid() {
        return latestBid;
    }

    protected final Bid getThirdBid() {
        return thirdBid;
    }

    protected final Bid getFifthBid() {
        return fifthBid;
    }

    protected final Bid getFourthBid() {
        return fourthBid;
    }

    protected final Bid getOlderBid() {
        return olderBid;
    }

    protected final Bid getSixthBid() {
        return sixthBid;
    }
}
