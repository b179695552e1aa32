package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.PassBid;
import solrerix.Hand;

/**
 * Base class for the opener's rules that look at the partnership's last six bids, from the opening to the responder's third bid.
 */
public abstract class BiddingRuleBase extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;

    /** The partnership's six bids; openingBid is the earliest of them and responderThirdBid the most recent. */
    private Bid openingBid;
    private Bid firstResponse;
    private Bid openerRebid;
    private Bid responderRebid;
    private Bid openerThirdBid;
    private Bid responderThirdBid;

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
        // Every bid starts as a pass, so the getters never return null, even when isApplicable
        // returns false or has not run.
        this.openingBid = new PassBid();
        this.firstResponse = new PassBid();
        this.openerRebid = new PassBid();
        this.responderRebid = new PassBid();
        this.openerThirdBid = new PassBid();
        this.responderThirdBid = new PassBid();
    }

    /**
     * Reads the last six bids of the auction.
     *
     * @return True if the most recent and the earliest of them name a suit and the earliest entry is the opening.
     */
    @Override
    protected boolean isApplicable() {
        boolean result;
        BidEntry responderThirdEntry;
        BidEntry openerThirdEntry;
        BidEntry responderRebidEntry;
        BidEntry openerRebidEntry;
        BidEntry responseEntry;
        BidEntry openingEntry;

        // The partnership's bids sit two entries apart, so the six bids span ten entries back from
        // partner's latest one.
        responderThirdEntry = this.getAuction().getPartnerEntry();
        result = responderThirdEntry != null && responderThirdEntry.getBid().hasSuit();
        if (result) {
            // This is stored before the opening is checked, so it keeps its new value even when
            // the method then returns false.
            this.responderThirdBid = responderThirdEntry.getBid();
            openerThirdEntry = this.getAuction().getEntryTwoBefore(responderThirdEntry);
            // Four entries back skips the opener's third bid and lands on responder's rebid.
            responderRebidEntry = this.getAuction().getEntryFourBefore(responderThirdEntry);
            openerRebidEntry = this.getAuction().getEntryTwoBefore(responderRebidEntry);
            responseEntry = this.getAuction().getEntryTwoBefore(openerRebidEntry);
            openingEntry = this.getAuction().getEntryTwoBefore(responseEntry);
            // isOpening ties the earliest of the six bids to the auction's first bid, so an
            // auction with earlier bids that merely ends the same way does not match.
            result = openingEntry != null && openingEntry.getBid().hasSuit() && this.getAuction().isOpening(openingEntry);
            if (result) {
                this.openingBid = openingEntry.getBid();
                this.firstResponse = responseEntry.getBid();
                this.responderRebid = responderRebidEntry.getBid();
                this.openerRebid = openerRebidEntry.getBid();
                this.openerThirdBid = openerThirdEntry.getBid();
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

    protected final Bid getOpeningBid() {
        return openingBid;
    }

    protected final Bid getOpenerRebid() {
        return openerRebid;
    }

    protected final Bid getOpenerThirdBid() {
        return openerThirdBid;
    }

    protected final Bid getResponderRebid() {
        return responderRebid;
    }

    protected final Bid getFirstResponse() {
        return firstResponse;
    }

    protected final Bid getResponderThirdBid() {
        return responderThirdBid;
    }
}
