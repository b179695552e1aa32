/*
 * Base class for rules that act on partner's latest bid once the auction holds a full chain of
 * suit bids. isApplicable walks back from partner's entry in steps of four to reach the opener's
 * rebid and then the opening. It steps back two to reach the responder's rebid, and from there
 * four more to reach the first response. It then stores these bids for subclasses, which read them
 * through the getters after calling super.isApplicable(). Until a successful match, the getters
 * return PassBid placeholders.
 */
package bridge.bidding;

import android.util.Log;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThirdBidByResponder extends BaseStrategy {
    private final Auction auction;
    private final Hand hand;
    private Bid openerThirdBid;
    private Bid openingBid;
    private Bid responderRebid;
    private Bid firstResponse;
    private Bid openerRebid;


    public ThirdBidByResponder(Auction auction, Hand hand){
        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "auction");
        Intrinsics.checkNotNullParameter(hand, "hand");
        this.auction = auction;
        this.hand = hand;
        // PassBid defaults keep every getter non-null before isApplicable has matched an auction.
        this.openingBid = new PassBid();
        this.responderRebid = new PassBid();
        this.firstResponse = new PassBid();
        this.openerRebid = new PassBid();
        this.openerThirdBid = new PassBid();

    }
    // Collects the last suit bid and the earlier entries it is compared against.
    @Override
    protected boolean isApplicable(){
        BidEntry prevEntry= auction.getPartnerEntry();
        if (prevEntry  != null){
            if (prevEntry.getBid().hasSuit()){
                // Assigned before the remaining checks, so this field keeps the new value even
                // when isApplicable later returns false.
                this.openerThirdBid = prevEntry.getBid();
                BidEntry openerRebidEntry = auction.getEntryFourBefore(prevEntry);
                BidEntry openingEntry = auction.getEntryFourBefore(openerRebidEntry);
                BidEntry responderRebidEntry = auction.getEntryTwoBefore(prevEntry);
                BidEntry responseEntry = auction.getEntryFourBefore(responderRebidEntry);
                if (openingEntry != null){
                    if (openingEntry.getBid().hasSuit()){
                        // The earliest entry must be the auction's opening, not just any suit bid.
                        if (auction.isOpening(openingEntry)){
                            if (responderRebidEntry!= null){
                                if (responderRebidEntry.getBid().hasSuit()){
                                    if (responseEntry != null){
                                        if (responseEntry.getBid().hasSuit()){
                                            if (openerRebidEntry != null){
                                                if (openerRebidEntry.getBid().hasSuit()){
                                                    // These four fields are written together, and only
                                                    // after every entry exists and holds a suit.
                                                    this.openingBid = openingEntry.getBid();
                                                    this.firstResponse = responseEntry.getBid();
                                                    this.responderRebid = responderRebidEntry.getBid();
                                                    this.openerRebid = openerRebidEntry.getBid();
                                                    // Writes an Android debug log line each time the
                                                    // chain matches.
                                                    Log.d("ThirdBidByResponder", "ThirdBidByResponder called");
                                                    return true;
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }

                    }
                }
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

    protected final Bid getResponderRebid() {
        return this.responderRebid;
    }

    protected final Bid getFirstResponse() {
        return this.firstResponse;
    }
    protected final Bid getOpeningBid() {
        return this.openingBid;
    }

    protected final Bid getOpenerRebid() {
        return this.openerRebid;
    }

    protected final Bid getOpenerThirdBid() {
        return this.openerThirdBid;
    }
}
