/*
 * Picks this hand's next call after it opened at the one level, partner replied at the two level
 * in a different real suit, and both sides have rebid. isApplicable adds these checks to the
 * inherited ones. buildAction then branches on how the suit of partner's rebid relates to the
 * partnership's three earlier calls. It returns null when no branch produces a call.
 */
package bridge.bidding;

import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class CompetitiveRule extends AbstractResponseRule {
    public CompetitiveRule(Auction a, Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    /**
     * True when partner's rebid suit differs from our opening, partner's first response and our
     * rebid, so it is a fourth suit.
     */
    private final boolean hasNoSuitMatch() {
        return !Intrinsics.areEqual(getPartnerRebid().getSuit(), getOwnOpening().getSuit()) && !Intrinsics.areEqual(getPartnerRebid().getSuit(), getPartnerResponse().getSuit()) && !Intrinsics.areEqual(getPartnerRebid().getSuit(), getOwnRebid().getSuit());
    }

    /**
     * True when partner raised our rebid suit to the four level and that suit was neither our
     * opening nor partner's response, e.g. 1H, 2C, 2S, 4S.
     */
    private final boolean isOwnRebidSuitRaised() {
        return Intrinsics.areEqual(getPartnerRebid().getSuit(), getOwnRebid().getSuit())
                && !Intrinsics.areEqual(getOwnRebid().getSuit(), getOwnOpening().getSuit())
                && !Intrinsics.areEqual(getOwnRebid().getSuit(), getPartnerResponse().getSuit())
                && getPartnerRebid().getLevel() == 4;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && getOwnOpening().isOneLevelBid() && getPartnerResponse().getSuit().isSuit() && !Intrinsics.areEqual(getPartnerResponse().getSuit(), getOwnOpening().getSuit()) && getPartnerResponse().getLevel() == 2;
    }

    @Override
    protected Bid buildAction() {

        HandEvaluator summary = new TrumpHandEvaluator(getHand(), getPartnerRebid());

        Bid bid = null;
        // The fourth-suit case returns 3 of Strain without looking at points.
        if (this.hasNoSuitMatch()) {
            bid = new Bid(3, Strain.Companion.getInstance(), 0);
        } else if (this.isOwnRebidSuitRaised()) {
            SuitHolding partnerRebidSuit = getPartnerRebid().getSuit();
            Intrinsics.checkNotNull(partnerRebidSuit);
            // A raised major is passed. A raised minor goes to five only with 20 or more evaluated
            // points, counted by TrumpHandEvaluator against partner's rebid; otherwise bid stays
            // null.
            if (!partnerRebidSuit.isMinor()) {
                bid = new PassBid();
            } else if (summary.getEvaluatedPoints() >= 20) {
                bid = new Bid(5, partnerRebidSuit, 3);
            }
        }

        return bid ;
    }
}
