/*
 * Answers partner's five-level Strain rebid of order 5, made after this hand's one-level opening
 * and partner's four-level Strain response. The answer is a six-level bid whose suit is chosen by
 * the hand's king count.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;
import bidding2.Auction;

public final class SpecialRule extends AbstractResponseRule {
    public SpecialRule(final Auction a, final Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    @Override
    protected boolean isApplicable() {
        // Every condition must hold, including level 4 on the response and both level 5 and order
        // 5 on the rebid.
        return super.isApplicable() && this.getOwnOpening().isOneLevelBid() && Intrinsics.areEqual(this.getPartnerResponse().getSuit(), Strain.Companion.getInstance()) && this.getPartnerResponse().getLevel() == 4 && Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Strain.Companion.getInstance()) && this.getPartnerRebid().getLevel() == 5 && this.getPartnerRebid().getOrder() == 5;
    }

    // Six-level bid whose suit encodes the hand's count (0 or 4, 1, 2, 3)
    @Override
    protected Bid buildAction() {
        Bid bid;
        // Zero and four kings share Clubs, so the reply tells apart only four groups.
        if (this.getHand().countKings() == 0 || this.getHand().countKings() == 4) {
            bid = new Bid(6, Clubs.Companion.getInstance(), 0);
        }
        else if (this.getHand().countKings() == 1) {
            bid = new Bid(6, Diamonds.Companion.getInstance(), 0);
        }
        else if (this.getHand().countKings() == 2) {
            bid = new Bid(6, Hearts.Companion.getInstance(), 0);
        }
        else {
            // A count outside 0 to 4 leaves bid null.
            bid = null;
            if (this.getHand().countKings() == 3) {
                bid = new Bid(6, Spades.Companion.getInstance(), 0);
            }
        }
        return bid;
    }
}
