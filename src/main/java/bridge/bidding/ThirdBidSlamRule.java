/*
 * Chooses six or seven Strain after a Strain opening and responder's four Clubs and then five
 * Clubs with order 5, once opener has answered. The kings shown by the answer are added to this
 * hand's kings. Three kings give six Strain, four give seven Strain, and any other total gives
 * null.
 */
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
    // Kings held by the partnership: this hand's plus those shown by the opener's answer.
    private int countPartnershipKings(){
        int kings = getHand().countKings();
        if (Intrinsics.areEqual(getOpenerThirdBid().getSuit(), Diamonds.Companion.getInstance())){
            // A Diamonds answer covers zero or four kings: with none in hand the total is taken as
            // 4.
            kings = getHand().countKings() != 0 ? getHand().countKings() : 4 ;
        }
        if (Intrinsics.areEqual(getOpenerThirdBid().getSuit(), Hearts.Companion.getInstance())){
            kings = getHand().countKings() + 1;
        }
        if (Intrinsics.areEqual(getOpenerThirdBid().getSuit(), Spades.Companion.getInstance())){
            kings = getHand().countKings() + 2;
        }
        if (Intrinsics.areEqual(getOpenerThirdBid().getSuit(), Strain.Companion.getInstance())){
            // A Strain answer adds three; for example, two kings in hand give 5, which matches
            // neither case below and returns null.
            kings = getHand().countKings() + 3;
        }
        return kings;


    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!Intrinsics.areEqual(getOpeningBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (!Intrinsics.areEqual(getFirstResponse().getSuit(), Clubs.Companion.getInstance())) return false;
        // Both of responder's bids are Clubs, the first at level 4 and the rebid at level 5.
        if (getFirstResponse().getLevel() != 4) return false;
        if (!Intrinsics.areEqual(getResponderRebid().getSuit(), Clubs.Companion.getInstance())) return false;
        if (getResponderRebid().getLevel() != 5) return false;
        return getResponderRebid().getOrder() == 5;

    }
    @Override
    protected Bid buildAction(){
        return countPartnershipKings() == 3 ? new Bid(6, Strain.Companion.getInstance(), 0) : countPartnershipKings() == 4 ? new Bid(7, Strain.Companion.getInstance(), 0) : null;

    }
}
