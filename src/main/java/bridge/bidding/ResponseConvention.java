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
        return super.isApplicable() && Intrinsics.areEqual(getFirstCall().getSuit(), Strain.Companion.getInstance()) && getLastCall().hasSuit() && getLastCall().getLevel() == 4 && getLastCall().getOrder() == 2 && (Intrinsics.areEqual(getLastCall().getSuit(), Clubs.Companion.getInstance()) || Intrinsics.areEqual(getLastCall().getSuit(), Diamonds.Companion.getInstance()));
    }

    @Override
    protected Bid buildAction() {
        Bid bid = null;

        HandEvaluator evaluator = new TrumpHandEvaluator(getHand(), getLastCall());

        if (getFirstCall().getLevel() == 1) {
            if (evaluator.getHighCardPoints() >= 17) {
                bid = new Bid(5, getLastCall().getSuit(), 3);
            } else {
                bid = new PassBid();
            }
        } else if (getFirstCall().getLevel() == 2) {
            if (evaluator.getHighCardPoints() >= 21) {
                bid = new Bid(5, getLastCall().getSuit(), 3);
            } else {
                bid = new PassBid();
            }
        }

        return bid;
    }
}
