package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class SlamAskRule extends MultiBidContext{
    public SlamAskRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }

    // Response level from the hand's honour counts and the strain of the last bid.
    private int computeLevel(){
        int level = getHand().countKings();
        if (Intrinsics.areEqual(getLastBid().getSuit(), Clubs.Companion.getInstance())){
            level = getHand().countKings() != 0 ? getHand().countKings() : 4;

        } if (Intrinsics.areEqual(getLastBid().getSuit(), Diamonds.Companion.getInstance())){
            level = getHand().countKings() + 1;

        } if (Intrinsics.areEqual(getLastBid().getSuit(), Hearts.Companion.getInstance())){
            level = getHand().countKings() + 2;

        } if (Intrinsics.areEqual(getLastBid().getSuit(), Spades.Companion.getInstance())){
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
        if (!Intrinsics.areEqual(getOwnBidTwoBack().getSuit(), Hearts.Companion.getInstance())) {
            if (!Intrinsics.areEqual(getOwnBidTwoBack().getSuit(), Spades.Companion.getInstance())) return false;
        }
        if (getOpponentBidTwoBack().getLevel() != 4) return false;
        if (!Intrinsics.areEqual(getOpponentBidTwoBack().getSuit(), Strain.Companion.getInstance())) return false;
        if (getOpponentBidOneBack().getLevel() != 5) return false;
        if (!Intrinsics.areEqual(getOpponentBidOneBack().getSuit(), Strain.Companion.getInstance())) return false;
        SuitHolding lastSuit = getLastBid().getSuit();
        Intrinsics.checkNotNull(lastSuit);
        return lastSuit.isMajor();

    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        if (computeLevel() == 3){
            if (this.getAuction().isValidBid(new Bid(6, getOwnBidTwoBack().getSuit(), 0))){
                action = new Bid(6, getOwnBidTwoBack().getSuit(), 0);
                if (getLastBid().equals(new Bid(6, getOwnBidTwoBack().getSuit(), 0))){
                    action = new PassBid();
                    return action;
                }
                return action;
            } else{
                action = new Bid(6, Strain.Companion.getInstance(), 0);
            }
            return action;
        } else {
            if (computeLevel() == 4) {
                return new Bid(7, getOwnBidTwoBack().getSuit(), 0);
            }
            return action;
        }
    }
}
