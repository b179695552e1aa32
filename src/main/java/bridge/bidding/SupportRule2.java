/*
 * Picks this hand's third call after it opened at the one level, partner answered at the one level
 * in another suit, and this hand rebid at the two level. buildAction looks only at partner's
 * rebid. A new suit leads to a Strain call, and a three-level repeat of partner's first suit leads
 * to a choice between three of Strain and four of that suit. Anything else returns null.
 */
package bridge.bidding;

import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class SupportRule2 extends AbstractResponseRule {
    public SupportRule2(Auction a, Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    private final boolean isNewSuit() {
        // True when partner's rebid suit is neither our opening suit nor partner's first response.
        // Our own rebid suit is not excluded here.
        return !Intrinsics.areEqual(getPartnerRebid().getSuit(), getOwnOpening().getSuit()) && !Intrinsics.areEqual(getPartnerRebid().getSuit(), getPartnerResponse().getSuit());
    }

    private final boolean isResponseSuitRebidAtThree() {
        return Intrinsics.areEqual(getPartnerRebid().getSuit(), getPartnerResponse().getSuit()) && getPartnerRebid().getLevel() == 3;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && this.getOwnOpening().isOneLevelBid()
                && this.getPartnerResponse().isOneLevelBid()
                && !Intrinsics.areEqual(getPartnerResponse().getSuit(), getOwnOpening().getSuit())
                && getOwnRebid().getLevel() == 2;
    }

    @Override
    protected Bid buildAction() {
        Bid bid = null;
        if (this.isNewSuit()) {
            // Strain is bid at the same level as partner's rebid, e.g. 3 of Strain over a new suit
            // at the three level.
            bid = new Bid(getPartnerRebid().getLevel(), Strain.Companion.getInstance(), 0);
        } else if (this.isResponseSuitRebidAtThree()) {
            // The default is 3 of Strain, and a major with two or more cards here becomes four of
            // it. E.g. 1C, 1H, 2C, 3H with two hearts gives 4H.
            bid = new Bid(3,Strain.Companion.getInstance(), 0);
            SuitHolding suit = getPartnerResponse().getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isMajor()) {
                SuitHolding responseSuit = getPartnerResponse().getSuit();
                Intrinsics.checkNotNull(responseSuit);
                if (getHand().countInSuit(responseSuit.getSuit()) >= 2) {
                    bid = new Bid(4, getPartnerResponse().getSuit(), 3);
                }
            }
        }
        return bid;
    }
}
