package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;
import bidding2.Auction;

public final class PairRule2 extends AbstractAuctionRule {
    public PairRule2(final Auction a, final Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && this.getPreviousBid().getOrder() == 2;
    }

    @Override
    protected Bid buildAction() {
        final HandEvaluator evaluator = new HandEvaluator2(this.getHand(), this.getPreviousBid());
        Bid pairBid = null;
        if (this.getPartnerBid().getSuit() == Strain.holder.get() && this.getPartnerBid().getLevel() == 2) {
            if (evaluator.getEvaluatedPoints() >= 6) {
                pairBid = new Bid(4, this.getPreviousBid().getSuit(), 3);
            }
        }
        else if (this.getPartnerBid().getSuit() == Clubs.constants.get() && this.getPartnerBid().getLevel() == 2) {
            if (Intrinsics.areEqual(this.getPreviousBid().getSuit(), Strain.holder.get()) && evaluator.getEvaluatedPoints() >= 4) {
                pairBid = new Bid(3, Strain.holder.get(), 3);
            }
        }
        else if (this.getPartnerBid().isOneLevelBid()) {
            if (this.getOpponentBid().getSuit() == Strain.holder.get()) {
                if (this.getOpponentBid().getLevel() == 1) {
                    if (Intrinsics.areEqual(this.getPreviousBid().getSuit(), Strain.holder.get())) {
                        if (evaluator.getHighCardPoints() >= 14) {
                            pairBid = new Bid(3, Strain.holder.get(), 3);
                        }
                    }
                    else {
                        Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                        if (this.getPreviousBid().getSuit().hasHonor()) {
                            Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                            if (this.getPreviousBid().getSuit().hasAce() && evaluator.getEvaluatedPoints() >= 10) {
                                pairBid = new Bid(4, this.getPreviousBid().getSuit(), 3);
                            }
                            Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                            if (this.getPreviousBid().getSuit().hasKing() && evaluator.getEvaluatedPoints() >= 13) {
                                pairBid = new Bid(5, this.getPreviousBid().getSuit(), 3);
                            }
                        }
                    }
                }
                else if (this.getOpponentBid().getLevel() == 2) {
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().hasHonor()) {
                        Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                        if (this.getPreviousBid().getSuit().hasAce() && evaluator.getEvaluatedPoints() >= 13) {
                            pairBid = new Bid(4, this.getPreviousBid().getSuit(), 3);
                        }
                        Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                        if (this.getPreviousBid().getSuit().hasKing() && evaluator.getEvaluatedPoints() >= 16) {
                            pairBid = new Bid(5, this.getPreviousBid().getSuit(), 3);
                        }
                    }
                }
            }
            else if (this.getOpponentBid().hasSuit() && !Intrinsics.areEqual(this.getOpponentBid().getSuit(), this.getPartnerBid().getSuit())) {
                if (this.getOpponentBid().getLevel() == 1) {
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().hasAce() && evaluator.getEvaluatedPoints() >= 10) {
                        pairBid = new Bid(4, this.getPreviousBid().getSuit(), 3);
                    }
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().hasKing() && evaluator.getEvaluatedPoints() >= 13) {
                        pairBid = new Bid(5, this.getPreviousBid().getSuit(), 3);
                    }
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().hasQueen() && evaluator.getHighCardPoints() >= 10) {
                        pairBid = new Bid(3, this.getPreviousBid().getSuit(), 3);
                    }
                }
                else if (this.getOpponentBid().getLevel() == 2) {
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().hasAce() && evaluator.getEvaluatedPoints() >= 13) {
                        pairBid = new Bid(4, this.getPreviousBid().getSuit(), 3);
                    }
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().hasKing() && evaluator.getEvaluatedPoints() >= 16) {
                        pairBid = new Bid(5, this.getPreviousBid().getSuit(), 3);
                    }
                }
            }
            else {
                Intrinsics.checkNotNull(this.getOpponentBid().getSuit());
                if (this.getOpponentBid().getSuit().hasHonor() && Intrinsics.areEqual(this.getOpponentBid().getSuit(), this.getPartnerBid().getSuit()) && Intrinsics.areEqual(this.getPreviousBid().getSuit(), this.getPartnerBid().getSuit())) {
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().hasAce() && evaluator.getEvaluatedPoints() >= 10) {
                        pairBid = new Bid(4, this.getPreviousBid().getSuit(), 3);
                    }
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().hasKing() && evaluator.getEvaluatedPoints() >= 13) {
                        pairBid = new Bid(5, this.getPreviousBid().getSuit(), 3);
                    }
                }
            }
        }
        return pairBid;
    }
}
