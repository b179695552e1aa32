package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.HandEvaluator2;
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
        if (this.getPartnerResponse().getLevel() == 2) {
            levelThreshold = 24;
        }
        else if (this.getPartnerResponse().getLevel() == 3) {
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
        if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Diamonds.constants.get())) {
            if (this.getHand().countAces() != 0) {
                resolveRank = this.getHand().countAces();
            }
            else {
                resolveRank = 4;
            }
        }
        else if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Hearts.constants.get())) {
            resolveRank = this.getHand().countAces() + 1;
        }
        else if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Spades.constants.get())) {
            resolveRank = this.getHand().countAces() + 2;
        }
        else if (Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Strain.holder.get())) {
            resolveRank = this.getHand().countAces() + 3;
        }
        return resolveRank;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && this.getOwnOpening().isOneLevelBid() && Intrinsics.areEqual(this.getPartnerResponse().getSuit(), Strain.holder.get()) && Intrinsics.areEqual(this.getOwnRebid().getSuit(), Clubs.constants.get()) && this.getOwnRebid().getOrder() == 4 && this.getOwnRebid().getLevel() == 4;
    }

    @Override
    protected Bid buildAction() {
        final HandEvaluator evaluator = new HandEvaluator2(this.getHand(), this.getPartnerRebid());
        Bid bonusBid = null;
        if (this.resolveRank() < 0 || this.resolveRank() > 2) {
            if (this.resolveRank() == 3 || evaluator.getHighCardPoints() < this.levelThreshold()) {
                bonusBid = new Bid(6, Strain.holder.get(), 0);
                if (this.getHand().getLongestSuitLength() >= 6) {
                    bonusBid = new Bid(6, this.getHand().getLongestSuit(), 0);
                }
            }
            else if (this.resolveRank() == 4 && evaluator.getHighCardPoints() >= this.levelThreshold()) {
                bonusBid = new Bid(5, Clubs.constants.get(), 5);
            }
        }
        else {
            bonusBid = new Bid(4, Strain.holder.get(), 0);
            if (this.getHand().getLongestSuitLength() >= 6) {
                if (Intrinsics.areEqual(this.getHand().getLongestSuit(), Clubs.constants.get())) {
                    bonusBid = new Bid(5, Clubs.constants.get(), 0);
                }
                else {
                    bonusBid = new Bid(4, this.getHand().getLongestSuit(), 0);
                }
                if (this.getPartnerRebid().equals(new Bid(4, this.getHand().getLongestSuit(), 0))) {
                    bonusBid = new PassBid();
                }
            }
        }
        return bonusBid;
    }
}
