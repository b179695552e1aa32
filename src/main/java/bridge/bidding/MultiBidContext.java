/*
 * Recovers a partnership's bidding history for rules that look back over several rounds.
 * isApplicable starts from partner's latest entry, steps back four entries at a time to reach the
 * same player's earlier bids and two entries to reach this hand's own, and caches each bid. Every
 * cached bid starts as a PassBid, so the getters only hold real history after isApplicable returns
 * true. Subclasses must call super.isApplicable() before reading them.
 */
package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.PassBid;
import solrerix.Hand;

public abstract class MultiBidContext extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private Bid openingBid;
    private Bid firstResponse;
    private Bid openerRebid;
    private Bid responderRebid;
    private Bid openerThirdBid;
    private Bid responderThirdBid;
    private Bid openerFourthBid;

    public MultiBidContext(Auction auction, Hand hand) {
        super(auction, hand);
        this.auction = auction;
        this.hand = hand;
        this.openingBid = new PassBid();
        this.firstResponse = new PassBid();
        this.openerRebid = new PassBid();
        this.responderRebid = new PassBid();
        this.openerThirdBid = new PassBid();
        this.responderThirdBid = new PassBid();
        this.openerFourthBid = new PassBid();
    }

    @Override
    protected boolean isApplicable() {
        // Partner's latest entry is treated as the opener's fourth bid.
        BidEntry openerFourthEntry = this.auction.getPartnerEntry();
        if (openerFourthEntry != null && openerFourthEntry.getBid().hasSuit()) {
            // Stored before the opening is confirmed, so this value can remain set even when the
            // method returns false.
            this.openerFourthBid = openerFourthEntry.getBid();
            // Four entries back is the same player's previous turn, so three steps reach partner's
            // third bid, rebid and opening.
            BidEntry openerThirdEntry = this.auction.getEntryFourBefore(openerFourthEntry);
            BidEntry openerRebidEntry = this.auction.getEntryFourBefore(openerThirdEntry);
            BidEntry openingEntry = this.auction.getEntryFourBefore(openerRebidEntry);
            // Two entries back is this hand's own previous turn; further steps of four give
            // responder's rebid and first response.
            BidEntry responderThirdEntry = this.auction.getEntryTwoBefore(openerFourthEntry);
            BidEntry responderRebidEntry = this.auction.getEntryFourBefore(responderThirdEntry);
            BidEntry responseEntry = this.auction.getEntryFourBefore(responderRebidEntry);
            // The whole chain is kept only if the earliest entry exists, has a suit and is the
            // auction's opening bid.
            if (openingEntry != null && openingEntry.getBid().hasSuit() && this.auction.isOpening(openingEntry)) {
                this.openingBid = openingEntry.getBid();
                this.firstResponse = responseEntry.getBid();
                this.openerRebid = openerRebidEntry.getBid();
                this.responderRebid = responderRebidEntry.getBid();
                this.openerThirdBid = openerThirdEntry.getBid();
                this.responderThirdBid = responderThirdEntry.getBid();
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

    protected final Bid getOpeningBid() {
        return this.openingBid;
    }

    protected final Bid getOpenerRebid() {
        return this.openerRebid;
    }

    protected final Bid getResponderThirdBid() {
        return this.responderThirdBid;
    }

    protected final Bid getOpenerFourthBid() {
        return this.openerFourthBid;
    }

    protected final Bid getResponderRebid() {
        return this.responderRebid;
    }

    protected final Bid getFirstResponse() {
        return this.firstResponse;
    }

}
