/*
 * Reacts to partner's rebid after this hand opened at the one level, partner responded at the one
 * level in another suit, and this hand rebid one Strain. A rebid in a strain other than the
 * opening or response strain leads to two Strain. A three-level rebid of the response suit leads
 * to three Strain, or to a four-level bid in that suit when this hand holds two or more cards of
 * it.
 */
package bridge.bidding;

import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class TransferRule extends AbstractResponseRule {

    private final boolean isNeitherBidSuit() {
        // Only the opening and response strains are excluded, so a Strain rebid by partner also
        // counts as new and yields two Strain.
        return !Intrinsics.areEqual(this.getPartnerRebid().getSuit(), this.getOwnOpening().getSuit()) && !Intrinsics.areEqual(this.getPartnerRebid().getSuit(), this.getPartnerResponse().getSuit());
    }

    private final boolean isResponseSuitRebidAtThree() {
        return Intrinsics.areEqual(this.getPartnerRebid().getSuit(), this.getPartnerResponse().getSuit()) && this.getPartnerRebid().getLevel() == 3;
    }
    public TransferRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!getOwnOpening().isOneLevelBid()) return false;
        if (!getPartnerResponse().isOneLevelBid()) return false;
        if (!Intrinsics.areEqual(getOwnRebid().getSuit(), Strain.Companion.getInstance())) return false;
        if (getOwnRebid().getLevel() != 1) return false;
        return !Intrinsics.areEqual(getPartnerResponse().getSuit(), getOwnOpening().getSuit());


    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        if (isNeitherBidSuit()){
            // The level is fixed at two, whatever level partner rebid at.
            action = new Bid(2, Strain.Companion.getInstance(), 0);
        } else if (isResponseSuitRebidAtThree()){
            action = new Bid(3, Strain.Companion.getInstance(), 0);
            SuitHolding responseSuit = getPartnerResponse().getSuit();
            Intrinsics.checkNotNull(responseSuit);
            if (responseSuit.isSuit()){
                responseSuit = getPartnerResponse().getSuit();
                Intrinsics.checkNotNull(responseSuit);
                // Two cards in partner's suit switch the answer to four of that suit; for example,
                // a doubleton heart after a three Hearts rebid gives four Hearts.
                if (getHand().countInSuit(responseSuit.getSuit()) >= 2){
                    action = new Bid(4, getPartnerResponse().getSuit(), 3);
                }
            }

        }



        // Null when partner repeats the opening suit, or the response suit at a level other than
        // three.
        return action;
    }
}
