package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;
import bidding2.Auction;

public final class BonusRule extends AbstractResponseRule {
    public BonusRule(final Auction a, final Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    private int levelThreshold() {
        final int levelThreshold;
        if (this.getRightBid().getLevel() == 2) {
            levelThreshold = 24;
        }
        else if (this.getRightBid().getLevel() == 3) {
            levelThreshold = 21;
        }
        else {
            levelThreshold = 35;
        }
        return levelThreshold;
    }

    // Hand count shifted by the strain of the opening bid
    private int resolveRank() {
        int resolveRank = this.getHand().countAces();
        if (Intrinsics.areEqual(this.getOpeningBid().getSuit(), Diamonds.Companion.getInstance())) {
            if (this.getHand().countAces() != 0) {
                resolveRank = this.getHand().countAces();
            }
            else {
                resolveRank = 4;
            }
        }
        else if (Intrinsics.areEqual(this.getOpeningBid().getSuit(), Hearts.Companion.getInstance())) {
            resolveRank = this.getHand().countAces() + 1;
        }
        else if (Intrinsics.areEqual(this.getOpeningBid().getSuit(), Spades.Companion.getInstance())) {
            resolveRank = this.getHand().countAces() + 2;
        }
        else if (Intrinsics.areEqual(this.getOpeningBid().getSuit(), Strain.Companion.getInstance())) {
            resolveRank = this.getHand().countAces() + 3;
        }
        return resolveRank;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && this.getPartnerBid().isOneLevelBid() && Intrinsics.areEqual(this.getRightBid().getSuit(), Strain.Companion.getInstance()) && Intrinsics.areEqual(this.getLeftBid().getSuit(), Clubs.Companion.getInstance()) && this.getLeftBid().getOrder() == 4 && this.getLeftBid().getLevel() == 4;
    }

    @Override
    protected Bid buildAction() {
        final HandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(), this.getOpeningBid());
        Bid bonusBid = null;
        if (this.resolveRank() < 0 || this.resolveRank() > 2) {
            if (this.resolveRank() == 3 || evaluator.getHighCardPoints() < this.levelThreshold()) {
                bonusBid = new Bid(6, Strain.Companion.getInstance(), 0);
                if (this.getHand().getLongestSuitLength() >= 6) {
                    bonusBid = new Bid(6, this.getHand().getLongestSuit(), 0);
                }
            }
            else if (this.resolveRank() == 4 && evaluator.getHighCardPoints() >= this.levelThreshold()) {
                bonusBid = new Bid(5, Clubs.Companion.getInstance(), 5);
            }
        }
        else {
            bonusBid = new Bid(4, Strain.Companion.getInstance(), 0);
            if (this.getHand().getLongestSuitLength() >= 6) {
                if (Intrinsics.areEqual(this.getHand().getLongestSuit(), Clubs.Companion.getInstance())) {
                    bonusBid = new Bid(5, Clubs.Companion.getInstance(), 0);
                }
                else {
                    bonusBid = new Bid(4, this.getHand().getLongestSuit(), 0);
                }
                if (this.getOpeningBid().equals(new Bid(4, this.getHand().getLongestSuit(), 0))) {
                    bonusBid = new PassBid();
                }
            }
        }
        return bonusBid;
    }
}
