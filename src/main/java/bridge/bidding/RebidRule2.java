/*
 * Decides this hand's next call when its own call over the opening was a real suit bid and
 * partner's reply has getOrder() of 2. Strength comes from TrumpHandEvaluator, measured against
 * partner's reply. The branch depends on whether our call was at the one or two level. Bids built
 * here pass 3 as their third argument, and null is returned when no test passes.
 */
package bridge.bidding;

import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class RebidRule2 extends AbstractDoubleRule {
    public RebidRule2(Auction a, Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && getOwnOvercall().hasSuit() && getOwnOvercall().getSuit().isSuit() && this.getPartnerResponse().getOrder() == 2;
    }

    @Override
    protected Bid buildAction() {

        HandEvaluator summary = new TrumpHandEvaluator(getHand(), getPartnerResponse());

        Bid bid = null;

        // After a one-level call, a major reply with 14 or more evaluated points and two or more
        // cards in it here is raised to four.
        if (this.getOwnOvercall().getLevel() == 1) {
            SuitHolding responseSuit = getPartnerResponse().getSuit();
            Intrinsics.checkNotNull(responseSuit);
            int kind = 3;
            if (responseSuit.isSuit()) {
                responseSuit = getPartnerResponse().getSuit();
                Intrinsics.checkNotNull(responseSuit);
                if (responseSuit.isMajor() && summary.getEvaluatedPoints() >= 14 && getHand().countInSuit(getPartnerResponse().getSuit().getSuit()) >= 2) {
                    bid = new Bid(4, getPartnerResponse().getSuit(), kind);
                }

                responseSuit = getPartnerResponse().getSuit();
                Intrinsics.checkNotNull(responseSuit);
                // A minor reply needs 17 or more evaluated points and three-card support to be
                // raised to five.
                if (responseSuit.isMinor() && summary.getEvaluatedPoints() >= 17 && getHand().countInSuit(getPartnerResponse().getSuit().getSuit()) >= 3) {
                    bid = new Bid(5, getPartnerResponse().getSuit(), kind);
                }
            } else {
                responseSuit = getPartnerResponse().getSuit();
                Intrinsics.checkNotNull(responseSuit);
                // A reply that is not a real suit but isNoTrump is raised to three with 14 or more
                // high-card points; otherwise bid stays null.
                if (responseSuit.isNoTrump()) {
                    if (summary.getHighCardPoints() >= 14) {
                        bid = new Bid(3, getPartnerResponse().getSuit(), kind);
                    }
                }
            }
        } else if (this.getOwnOvercall().getLevel() == 2) {
            // After a two-level call, both raises need 18 or more evaluated points. The major case
            // returns at once, while the minor case sets bid. E.g. 18 points and three cards in
            // partner's diamond reply give 5 diamonds.
            if (summary.getEvaluatedPoints() >= 18) {
                SuitHolding responseSuit = getPartnerResponse().getSuit();
                Intrinsics.checkNotNull(responseSuit);
                if (responseSuit.isMajor() && getHand().countInSuit(getPartnerResponse().getSuit().getSuit()) >= 2) {
                    return new Bid(4, getPartnerResponse().getSuit(), 3);
                }

                responseSuit = getPartnerResponse().getSuit();
                Intrinsics.checkNotNull(responseSuit);
                if (responseSuit.isMinor() && getHand().countInSuit(getPartnerResponse().getSuit().getSuit()) >= 3) {
                    bid = new Bid(5,getPartnerResponse().getSuit(), 3);
                }
            }
        }

        return bid;
    }
}
