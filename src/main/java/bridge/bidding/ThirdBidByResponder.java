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
    private Bid interferenceBid;
    private Bid secondFirstBid;
    private Bid secondSecondBid;
    private Bid secondThirdBid;
    private Bid secondFourthBid;


    public ThirdBidByResponder(Auction auction, Hand hand){
        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "auction");
        Intrinsics.checkNotNullParameter(hand, "hand");
        this.auction = auction;
        this.hand = hand;
        this.secondFirstBid = new PassBid();
        this.secondSecondBid = new PassBid();
        this.secondThirdBid = new PassBid();
        this.secondFourthBid = new PassBid();
        this.interferenceBid = new PassBid();

    }
    // Collects the last suit bid and the earlier entries it is compared against.
    @Override
    protected boolean isApplicable(){
        BidEntry prevEntry= auction.getPartnerEntry();
        if (prevEntry  != null){
            if (prevEntry.getBid().hasSuit()){
                this.interferenceBid = prevEntry.getBid();
                BidEntry thirdEntryR = auction.getEntryFourBefore(prevEntry);
                BidEntry thirdEntry = auction.getEntryFourBefore(thirdEntryR);
                BidEntry secondEntry = auction.getEntryTwoBefore(prevEntry);
                BidEntry fourthEntry = auction.getEntryFourBefore(secondEntry);
                if (thirdEntry != null){
                    if (thirdEntry.getBid().hasSuit()){
                        if (auction.isOpening(thirdEntry)){
                            if (secondEntry!= null){
                                if (secondEntry.getBid().hasSuit()){
                                    if (fourthEntry != null){
                                        if (fourthEntry.getBid().hasSuit()){
                                            if (thirdEntryR != null){
                                                if (thirdEntryR.getBid().hasSuit()){
                                                    this.secondFirstBid = thirdEntry.getBid();
                                                    this.secondThirdBid = fourthEntry.getBid();
                                                    this.secondSecondBid = secondEntry.getBid();
                                                    this.secondFourthBid = thirdEntryR.getBid();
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

    protected final Bid getSecondBid() {
        return this.secondSecondBid;
    }

    protected final Bid getThirdBid() {
        return this.secondThirdBid;
    }
    protected final Bid getFirstBid() {
        return this.secondFirstBid;
    }

    protected final Bid getFourthBid() {
        return this.secondFourthBid;
    }

    protected final Bid getLastBid() {
        return this.interferenceBid;
    }
}
