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

public final class SlamCheckRule extends MultiBidContext {
    public SlamCheckRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }

    // Response level from the hand's honour counts and the strain of the last bid.
    private int computeLevel(){
        int level = getHand().countKings();
        if (Intrinsics.areEqual(getLastBid().getSuit(), Diamonds.Companion.getInstance())){
            level = getHand().countKings() != 0 ? getHand().countKings() : 4;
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
        if (!Intrinsics.areEqual(getOwnBidThreeBack().getSuit(), Strain.Companion.getInstance())) return false;
        if (!Intrinsics.areEqual(getOwnBidOneBack().getSuit(), Diamonds.Companion.getInstance())) {
            if (!Intrinsics.areEqual(getOwnBidOneBack().getSuit(), Hearts.Companion.getInstance())) return false;
        }
        if (getOpponentBidTwoBack().getLevel() != 4) return false;
        if (getOpponentBidTwoBack().getOrder() != 4) return false;
        if (!Intrinsics.areEqual(getOpponentBidTwoBack().getSuit(), Clubs.Companion.getInstance())) return false;
        if (getOpponentBidOneBack().getLevel() != 5) return false;
        if (!Intrinsics.areEqual(getOpponentBidOneBack().getSuit(), Clubs.Companion.getInstance())) return false;
        return getOpponentBidOneBack().getOrder() == 5;

    }
    @Override
    protected Bid buildAction(){
        return computeLevel() == 3 ? new Bid(6, Strain.Companion.getInstance(), 0) : computeLevel() == 4 ? new Bid(7, Strain.Companion.getInstance(), 0) : null;
    }
}
