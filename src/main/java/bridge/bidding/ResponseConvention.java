/*
 * Answers partner's four-level Clubs or Diamonds response, with order 2, to a Strain opening. The
 * hand is valued against that response. After a one-level opening, 17 or more high-card points
 * raise the minor to five; after a two-level opening the floor is 21. Otherwise the reply is Pass,
 * and other opening levels give null.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseConvention
        extends AbstractRebidRule {

    public ResponseConvention(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && Intrinsics.areEqual(getOpeningBid().getSuit(), Strain.Companion.getInstance()) && getPartnerResponse().hasSuit() && getPartnerResponse().getLevel() == 4 && getPartnerResponse().getOrder() == 2 && (Intrinsics.areEqual(getPartnerResponse().getSuit(), Clubs.Companion.getInstance()) || Intrinsics.areEqual(getPartnerResponse().getSuit(), Diamonds.Companion.getInstance()));
    }

    @Override
    protected Bid buildAction() {
        Bid bid = null;

        // The evaluator is built on partner's minor response, not on the opening.
        HandEvaluator evaluator = new TrumpHandEvaluator(getHand(), getPartnerResponse());

        if (getOpeningBid().getLevel() == 1) {
            if (evaluator.getHighCardPoints() >= 17) {
                bid = new Bid(5, getPartnerResponse().getSuit(), 3);
            } else {
                bid = new PassBid();
            }
        } else if (getOpeningBid().getLevel() == 2) {
            // A two-level opening needs 4 more high-card points than a one-level opening to reach
            // the same five-level raise.
            if (evaluator.getHighCardPoints() >= 21) {
                bid = new Bid(5, getPartnerResponse().getSuit(), 3);
            } else {
                bid = new PassBid();
            }
        }

        return bid;
    }
}
