package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdBidSlamRule extends ThirdBidByResponder {
    public ThirdBidSlamRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }
    // Response level from the hand's honour counts and the strain of the last bid.
    private int computeLevel(){
        int level = getHand().countKings();
        if (Intrinsics.areEqual(getLastBid().getSuit(), Diamonds.Companion.getInstance())){
            level = getHand().countKings() != 0 ? getHand().countKings() : 4 ;
        }
        if (Intrinsics.areEqual(getLastBid().getSuit(), Hearts.Companion.getInstance())){
            level = getHand().countKings() + 1;
        }
        if (Intrinsics.areEqual(getLastBid().getSuit(), Spades.Companion.getInstance())){
            level = getHand().countKings() + 2;
        }
        if (Intrinsics.areEqual(getLastBid().getSuit(), Strain.Companion.getInstance())){
            level = getHand().countKings() + 3;
        }
        return level;


    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!Intrinsics.areEqual(getFirstBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (!Intrinsics.areEqual(getThirdBid().getSuit(), Clubs.Companion.getInstance())) return false;
        if (getThirdBid().getLevel() != 4) return false;
        if (!Intrinsics.areEqual(getSecondBid().getSuit(), Clubs.Companion.getInstance())) return false;
        if (getSecondBid().getLevel() != 5) return false;
        return getSecondBid().getOrder() == 5;

    }
    @Override
    protected Bid buildAction(){
        return computeLevel() == 3 ? new Bid(6, Strain.Companion.getInstance(), 0) : computeLevel() == 4 ? new Bid(7, Strain.Companion.getInstance(), 0) : null;

    }
}
