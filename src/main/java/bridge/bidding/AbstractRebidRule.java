/*
 * Base for rules that pick a rebid after the bidder opened with a bid that has a suit and partner
 * has called since. isApplicable checks that shape in the auction. When it holds, it caches
 * partner's call and the bidder's opening so subclasses can read them through the getters.
 */
package bridge.bidding;

import bidding2.Auction;
import bidding2.BidEntry;
import bidding2.Bid;
import bidding2.PassBid;
import solrerix.Hand;

public abstract class AbstractRebidRule extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    /**
     * Both fields start as passes and change only inside isApplicable. Subclasses must call
     * super.isApplicable() before reading them, which their && chains do through short-circuiting.
     */
    private Bid partnerResponse;
    private Bid openingBid;

    public AbstractRebidRule(Auction auction, Hand hand) {
        super(auction, hand);
        this.auction = auction;
        this.hand = hand;
        partnerResponse = new PassBid();
        openingBid = new PassBid();
    }

    // Partner has called, and the bidder's own call before that is the bid that opened the auction
    private final boolean hasOpeningAndResponse() {
        BidEntry partnerEntry = auction.getPartnerEntry();
        boolean result = false;
        if (partnerEntry != null) {
            // The entry two before partner's is the bidder's own earlier call. The null check
            // covers an auction with no call that far back.
            BidEntry ownEntry = auction.getEntryTwoBefore(partnerEntry);
            if (ownEntry != null && ownEntry.getBid().hasSuit() && auction.isOpening(ownEntry)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected boolean isApplicable() {
        if (hasOpeningAndResponse()) {
            partnerResponse = auction.getPartnerEntry().getBid();
            openingBid = auction.getEntryTwoBefore(auction.getPartnerEntry()).getBid();
        }
        return hasOpeningAndResponse();
    }

    protected final Auction getAuction() {
        return auction;
    }

    protected final Hand getHand() {
        return hand;
    }

    // The bidder's own opening, and partner's response to it
    protected final Bid getOpeningBid() {
        return openingBid;
    }

    protected final Bid getPartnerResponse() {
        return partnerResponse;
    }
}
