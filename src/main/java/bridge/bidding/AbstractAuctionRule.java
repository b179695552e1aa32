/*
 * Base for a bidding rule that looks back from partner's latest entry. isApplicable reads the
 * entries two and four before it. When all three are suit bids and the earliest is the opening, it
 * stores them for subclasses to read through the getters. All three bids start as passes.
 */
package bridge.bidding;

import bidding2.Auction;
import bidding2.BidEntry;
import bidding2.Bid;
import bidding2.PassBid;
import solrerix.Hand;

public abstract class AbstractAuctionRule extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private Bid partnerRebid;
    private Bid openingBid;
    private Bid responseBid;

    public AbstractAuctionRule(Auction auction, Hand hand) {
        super(auction, hand);
        this.auction = auction;
        this.hand = hand;
        partnerRebid = new PassBid();
        openingBid = new PassBid();
        responseBid = new PassBid();
    }

    @Override
    protected boolean isApplicable() {
        BidEntry rebidEntry = auction.getPartnerEntry();
        if (rebidEntry != null && rebidEntry.getBid().hasSuit()) {
            // The rebid is stored before the other checks run, so isApplicable can return false
            // with partnerRebid already changed.
            partnerRebid = rebidEntry.getBid();
            BidEntry openingEntry = auction.getEntryFourBefore(rebidEntry);
            BidEntry responseEntry = auction.getEntryTwoBefore(rebidEntry);
            // The rule does not apply if either earlier entry is missing or is not a suit bid, or
            // if the earliest is not the opening.
            if (openingEntry != null && openingEntry.getBid().hasSuit() && auction.isOpening(openingEntry) && responseEntry != null
                    && responseEntry.getBid().hasSuit()) {
                openingBid = openingEntry.getBid();
                responseBid = responseEntry.getBid();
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

    // Partner's opening, the bidder's own response, partner's rebid
    protected final Bid getOpeningBid() {
        return openingBid;
    }

    protected final Bid getResponseBid() {
        return responseBid;
    }

    protected final Bid getPartnerRebid() {
        return partnerRebid;
    }
}
