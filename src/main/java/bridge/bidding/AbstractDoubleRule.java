/*
 * Base for rules that apply after a suit opening, a non-pass call from this side over it, and a
 * later call from partner. isApplicable finds the three calls by their positions in the auction
 * and caches them in fields. The fields start as PassBid, so the getters have a value before
 * isApplicable has run. Subclasses call super.isApplicable() first, then read the cached calls
 * through the getters in their own checks and in buildAction.
 */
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
    private Bid openingBid;
    private Bid partnerResponse;
    private Bid ownOvercall;

    public AbstractDoubleRule(Auction auction, Hand hand) {
        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "auction");
        Intrinsics.checkNotNullParameter(hand, "hand");
        this.auction = auction;
        this.hand = hand;
        this.openingBid = new PassBid();
        this.partnerResponse = new PassBid();
        this.ownOvercall = new PassBid();
    }

    protected final Auction getAuction() {
        return this.auction;
    }

    protected final Hand getHand() {
        return this.hand;
    }

    @Override
    protected boolean isApplicable() {
        BidEntry partnerEntry = auction.getPartnerEntry();
        if (partnerEntry == null) return false;
        partnerResponse = partnerEntry.getBid();

        // Our own call is taken as the entry two before partner's, with one call between them.
        BidEntry ownOvercallEntry = auction.getEntryTwoBefore(partnerEntry);

        // The opening is counted four entries back from the last entry, not from partner's entry.
        BidEntry openingEntry = auction.getEntryFourBefore(auction.getLastEntry());
        if (openingEntry == null) return false;

        if (!auction.isOpening(openingEntry) || !openingEntry.getBid().hasSuit())
            return false;

        // These fields are written only after every check has passed. partnerResponse is set
        // earlier, so it can hold a new value even when false is returned.
        openingBid = openingEntry.getBid();
        ownOvercall = ownOvercallEntry.getBid();
        // Any call other than a pass in our own slot keeps the rule applicable.
        return !ownOvercall.isPass();
    }

    // The opening, our call after it (the double or overcall), partner's reply
    protected final Bid getOpeningBid() {
        return this.openingBid;
    }

    protected final Bid getOwnOvercall() {
        return this.ownOvercall;
    }

    protected final Bid getPartnerResponse() {
        return this.partnerResponse;
    }
}
