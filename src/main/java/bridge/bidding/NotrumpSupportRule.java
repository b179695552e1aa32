package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.Spades;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class NotrumpSupportRule extends ThirdBidByResponder {
    public NotrumpSupportRule(Auction a, Hand h) {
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
                && Intrinsics.areEqual(getThirdBid().getSuit(), Clubs.Companion.getInstance())
                && getFourthBid().getSuit().isSuit()
                && getSecondBid().getLevel() == 4
                && Intrinsics.areEqual(getSecondBid().getSuit(), Strain.Companion.getInstance());
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator summary = new TrumpHandEvaluator(getHand(), getLastBid());

        int level = this.computeLevel();
        Bid bid;
        if (0 <= level ? level <= 2 : false) {
            bid = new Bid(5,Strain.Companion.getInstance(), 0);
            SuitHolding suit = getFourthBid().getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isMajor()) {
                Hand hand = getHand();
                SuitHolding fourthBidSuit = getFourthBid().getSuit();
                Intrinsics.checkNotNull(fourthBidSuit);
                if (hand.countInSuit(fourthBidSuit.getSuit()) >= 4) {
                    bid = new Bid(5, getFourthBid().getSuit(), 0);
                    if (getLastBid().equals(new Bid(5, getFourthBid().getSuit(), 0))) {
                        bid = (Bid) (new PassBid());
                    }

                    return bid;
                }
            }

            if (getHand().getLongestSuit().isMinor() && getHand().countInSuit(getHand().getLongestSuit()) >= 6) {
                bid = new Bid(5, getHand().getLongestSuit(), 0);
                if (getLastBid().equals(new Bid(5, getHand().getLongestSuit(), 0))) {
                    bid = (Bid) (new PassBid());
                }
            }

            return bid;
        } else if (this.computeLevel() == 3 || this.computeLevel() == 4 && summary.getHighCardPoints() < 20) {

            bid = new Bid(6,Strain.Companion.getInstance(), 0);
            SuitHolding suit = getFourthBid().getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isMajor()) {
                Hand hand = getHand();
                SuitHolding fourthBidSuit = getFourthBid().getSuit();
                Intrinsics.checkNotNull(fourthBidSuit);
                if (hand.countInSuit(fourthBidSuit.getSuit()) >= 4) {
                    return new Bid(6, getFourthBid().getSuit(), 0);
                }
            }

            if (getHand().getLongestSuit().isMinor() && getHand().countInSuit(getHand().getLongestSuit()) >= 6) {
                bid = new Bid(6, getHand().getLongestSuit(), 0);
            }

            return bid;
        } else if (this.computeLevel() == 4 && summary.getHighCardPoints() >= 20) {
            bid = new Bid(5,Strain.Companion.getInstance(), 5);
            return bid;
        }
        return null;

    }


}
