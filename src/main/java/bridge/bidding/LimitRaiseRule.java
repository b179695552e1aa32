package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.Spades;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class LimitRaiseRule extends ThirdBidByResponder {
    public LimitRaiseRule(Auction a, Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    // Ace count, shifted by the strain of the last bid.
    private final int computeLevel() {
        int bid = this.getHand().countAces();
        if (Intrinsics.areEqual(this.getLastBid().getSuit(), Clubs.Companion.getInstance())) {
            bid = this.getHand().countAces() != 0 ? this.getHand().countAces() : 4;
        } else if (Intrinsics.areEqual(this.getLastBid().getSuit(), Diamonds.Companion.getInstance())) {
            bid = this.getHand().countAces() + 1;
        } else if (Intrinsics.areEqual(this.getLastBid().getSuit(), Hearts.Companion.getInstance())) {
            bid = this.getHand().countAces() + 2;
        } else if (Intrinsics.areEqual(this.getLastBid().getSuit(), Spades.Companion.getInstance())) {
            bid = this.getHand().countAces() + 3;
        }

        return bid;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && Intrinsics.areEqual(getFirstBid().getSuit(), Strain.Companion.getInstance())
                && (Intrinsics.areEqual(getThirdBid().getSuit(), Diamonds.Companion.getInstance()) || Intrinsics.areEqual(getThirdBid().getSuit(), Hearts.Companion.getInstance()))
                && (Intrinsics.areEqual(getFourthBid().getSuit(), Hearts.Companion.getInstance()) || Intrinsics.areEqual(getFourthBid().getSuit(), Spades.Companion.getInstance()))
                && getSecondBid().getLevel() == 4
                && Intrinsics.areEqual(getSecondBid().getSuit(), Strain.Companion.getInstance());

    }

    @Override
    protected Bid buildAction() {
        HandEvaluator summary = new TrumpHandEvaluator(getHand(), getLastBid());

        boolean condition = 0 <= this.computeLevel() ?
                true : false;
        if (condition) {
            condition = this.computeLevel() < 3;
        }

        if (condition) {
            return getAuction().isValidBid(new Bid(5,getFourthBid().getSuit(), 0)) ?
                    (getLastBid().equals(new Bid(5, getFourthBid().getSuit(), 0)) ?
                            (new PassBid()) : new Bid(5,getFourthBid().getSuit(), 0)) :
                    null;
        } else if (this.computeLevel() == 3 || this.computeLevel() == 4 && summary.getHighCardPoints() < 20) {
            return new Bid(6,getFourthBid().getSuit(), 0);
        } else if (this.computeLevel() == 4 && summary.getHighCardPoints() >= 20) {
            return new Bid(5,Strain.Companion.getInstance(), 5);
        } else {
            return null;
        }
    }
}
