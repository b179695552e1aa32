/*
 * Picks a bid after this hand opened at the one level, partner responded at the one level in
 * another suit, and this hand rebid at the one level in a third suit, reacting to partner's next
 * rebid. A rebid in a fourth strain leads to a Strain bid at partner's level. A three-level rebid
 * of partner's response suit leads to three Strain, or to a four-level bid in that suit when this
 * hand holds two or more cards there.
 */
package bridge.bidding;

import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class JumpSupportRule extends AbstractResponseRule {
    public JumpSupportRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }
    /**
     * True only when partner's latest rebid names none of the three strains already bid.
     */
    private boolean isNeitherBidSuit(){
        return !Intrinsics.areEqual(getPartnerRebid().getSuit(), getOwnOpening().getSuit())
                && !Intrinsics.areEqual(getPartnerRebid().getSuit(), getPartnerResponse().getSuit())
                && !Intrinsics.areEqual(getPartnerRebid().getSuit(), getOwnRebid().getSuit());
    }
    private boolean isResponseSuitRebidAtThree(){
        return Intrinsics.areEqual(getPartnerRebid().getSuit(), getPartnerResponse().getSuit()) && getPartnerRebid().getLevel() == 3;
    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!getOwnOpening().isOneLevelBid()) return false;
        if (!getPartnerResponse().isOneLevelBid()) return false;
        if (!getOwnRebid().isOneLevelBid()) return false;
        // This check and the next two require three distinct strains across the opening, the
        // response and the own rebid.
        if (Intrinsics.areEqual(getPartnerResponse().getSuit(), getOwnOpening().getSuit())) return false;
        if (Intrinsics.areEqual(getOwnRebid().getSuit(), getOwnOpening().getSuit())) return false;
        return !Intrinsics.areEqual(getOwnRebid().getSuit(), getPartnerResponse().getSuit());

    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        if (isNeitherBidSuit()){
            // Keeps partner's level: a rebid at level 2 yields a Strain bid at level 2.
            action = new Bid(this.getPartnerRebid().getLevel(), Strain.Companion.getInstance(), 0);
        } else if (isResponseSuitRebidAtThree()){
            action = new Bid(3, Strain.Companion.getInstance(), 0);
            SuitHolding responseSuit = getPartnerResponse().getSuit();
            Intrinsics.checkNotNull(responseSuit);
            if (responseSuit.isSuit()){
                responseSuit = getPartnerResponse().getSuit();
                Intrinsics.checkNotNull(responseSuit);
                // With a doubleton or longer in the response suit, the three Strain bid is
                // replaced by a four-level bid in that suit.
                if (getHand().countInSuit(responseSuit.getSuit()) >= 2){
                    action = new Bid(4, getPartnerResponse().getSuit(), 3);
                }
            }

        }


        // Null when partner's rebid repeats a strain already bid, unless it is the response suit
        // at level three.
        return action;
    }
}
