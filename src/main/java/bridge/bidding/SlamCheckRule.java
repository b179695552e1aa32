/*
 * Chooses six or seven Strain after a Strain opening, a Diamonds or Hearts response, and
 * responder's four Clubs and five Clubs bids, each with an order value matching its level. The
 * kings shown by opener's fourth bid are added to this hand's kings. Three kings give six Strain,
 * four give seven Strain, and any other total gives null.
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

public final class SlamCheckRule extends MultiBidContext {
    public SlamCheckRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }

    // Kings held by the partnership: this hand's plus those shown by the opener's answer.
    private int countPartnershipKings(){
        int kings = getHand().countKings();
        if (Intrinsics.areEqual(getOpenerFourthBid().getSuit(), Diamonds.Companion.getInstance())){
            // A Diamonds answer means zero or four kings: a hand with no kings counts 4, otherwise
            // its own total stands.
            kings = getHand().countKings() != 0 ? getHand().countKings() : 4;
        }
        if (Intrinsics.areEqual(getOpenerFourthBid().getSuit(), Hearts.Companion.getInstance())){
            kings = getHand().countKings() + 1;
        }
        if (Intrinsics.areEqual(getOpenerFourthBid().getSuit(), Spades.Companion.getInstance())){
            kings = getHand().countKings() + 2;
        }
        if (Intrinsics.areEqual(getOpenerFourthBid().getSuit(), Strain.Companion.getInstance())){
            // A Strain answer adds three, so one king in hand makes 4 and leads to seven Strain.
            kings = getHand().countKings() + 3;
        }
        return kings;


    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!Intrinsics.areEqual(getOpeningBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (!Intrinsics.areEqual(getFirstResponse().getSuit(), Diamonds.Companion.getInstance())) {
            if (!Intrinsics.areEqual(getFirstResponse().getSuit(), Hearts.Companion.getInstance())) return false;
        }
        if (getResponderRebid().getLevel() != 4) return false;
        if (getResponderRebid().getOrder() != 4) return false;
        if (!Intrinsics.areEqual(getResponderRebid().getSuit(), Clubs.Companion.getInstance())) return false;
        if (getResponderThirdBid().getLevel() != 5) return false;
        if (!Intrinsics.areEqual(getResponderThirdBid().getSuit(), Clubs.Companion.getInstance())) return false;
        return getResponderThirdBid().getOrder() == 5;

    }
    @Override
    protected Bid buildAction(){
        // Example: 2 kings in hand with a Hearts answer total 3 and return six Strain.
        return countPartnershipKings() == 3 ? new Bid(6, Strain.Companion.getInstance(), 0) : countPartnershipKings() == 4 ? new Bid(7, Strain.Companion.getInstance(), 0) : null;
    }
}
