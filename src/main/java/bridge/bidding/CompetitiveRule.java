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

    private final boolean hasNoSuitMatch() {
        return !Intrinsics.areEqual(getOpeningBid().getSuit(), getPartnerBid().getSuit()) && !Intrinsics.areEqual(getOpeningBid().getSuit(), getRightBid().getSuit()) && !Intrinsics.areEqual(getOpeningBid().getSuit(), getLeftBid().getSuit());
    }

    private final boolean isShiftSuit() {
        return Intrinsics.areEqual(getOpeningBid().getSuit(), getLeftBid().getSuit())
                && !Intrinsics.areEqual(getLeftBid().getSuit(), getPartnerBid().getSuit())
                && !Intrinsics.areEqual(getLeftBid().getSuit(), getRightBid().getSuit())
                && getOpeningBid().getLevel() == 4;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && getPartnerBid().isOneLevelBid() && getRightBid().getSuit().isSuit() && !Intrinsics.areEqual(getRightBid().getSuit(), getPartnerBid().getSuit()) && getRightBid().getLevel() == 2;
    }

    @Override
    protected Bid buildAction() {

        HandEvaluator summary = new TrumpHandEvaluator(getHand(), getOpeningBid());

        Bid bid = null;
        if (this.hasNoSuitMatch()) {
            bid = new Bid(3, Strain.Companion.getInstance(), 0);
        } else if (this.isShiftSuit()) {
            SuitHolding openingSuit = getOpeningBid().getSuit();
            Intrinsics.checkNotNull(openingSuit);
            if (!openingSuit.isMinor()) {
                bid = (Bid) (new PassBid());
            } else if (summary.getEvaluatedPoints() >= 20) {
                bid = new Bid(5, openingSuit, 3);
            }
        }

        return bid ;
    }
}
