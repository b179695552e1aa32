package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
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
        final HandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(), this.getPreviousBid());
        Bid pairBid = null;
        if (this.getPartnerBid().getSuit() == Strain.Companion.getInstance() && this.getPartnerBid().getLevel() == 2) {
            if (evaluator.getEvaluatedPoints() >= 6) {
                pairBid = new Bid(4, this.getPreviousBid().getSuit(), 3);
            }
        }
        else if (this.getPartnerBid().getSuit() == Clubs.Companion.getInstance() && this.getPartnerBid().getLevel() == 2) {
            if (Intrinsics.areEqual(this.getPreviousBid().getSuit(), Strain.Companion.getInstance()) && evaluator.getEvaluatedPoints() >= 4) {
                pairBid = new Bid(3, Strain.Companion.getInstance(), 3);
            }
        }
        else if (this.getPartnerBid().isOneLevelBid()) {
            if (this.getOpponentBid().getSuit() == Strain.Companion.getInstance()) {
                if (this.getOpponentBid().getLevel() == 1) {
                    if (Intrinsics.areEqual(this.getPreviousBid().getSuit(), Strain.Companion.getInstance())) {
                        if (evaluator.getHighCardPoints() >= 14) {
                            pairBid = new Bid(3, Strain.Companion.getInstance(), 3);
                        }
                    }
                    else {
                        Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                        if (this.getPreviousBid().getSuit().isSuit()) {
                            Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                            if (this.getPreviousBid().getSuit().isMajor() && evaluator.getEvaluatedPoints() >= 10) {
                                pairBid = new Bid(4, this.getPreviousBid().getSuit(), 3);
                            }
                            Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                            if (this.getPreviousBid().getSuit().isMinor() && evaluator.getEvaluatedPoints() >= 13) {
                                pairBid = new Bid(5, this.getPreviousBid().getSuit(), 3);
                            }
                        }
                    }
                }
                else if (this.getOpponentBid().getLevel() == 2) {
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().isSuit()) {
                        Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                        if (this.getPreviousBid().getSuit().isMajor() && evaluator.getEvaluatedPoints() >= 13) {
                            pairBid = new Bid(4, this.getPreviousBid().getSuit(), 3);
                        }
                        Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                        if (this.getPreviousBid().getSuit().isMinor() && evaluator.getEvaluatedPoints() >= 16) {
                            pairBid = new Bid(5, this.getPreviousBid().getSuit(), 3);
                        }
                    }
                }
            }
            else if (this.getOpponentBid().hasSuit() && !Intrinsics.areEqual(this.getOpponentBid().getSuit(), this.getPartnerBid().getSuit())) {
                if (this.getOpponentBid().getLevel() == 1) {
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().isMajor() && evaluator.getEvaluatedPoints() >= 10) {
                        pairBid = new Bid(4, this.getPreviousBid().getSuit(), 3);
                    }
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().isMinor() && evaluator.getEvaluatedPoints() >= 13) {
                        pairBid = new Bid(5, this.getPreviousBid().getSuit(), 3);
                    }
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().isNoTrump() && evaluator.getHighCardPoints() >= 10) {
                        pairBid = new Bid(3, this.getPreviousBid().getSuit(), 3);
                    }
                }
                else if (this.getOpponentBid().getLevel() == 2) {
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().isMajor() && evaluator.getEvaluatedPoints() >= 13) {
                        pairBid = new Bid(4, this.getPreviousBid().getSuit(), 3);
                    }
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().isMinor() && evaluator.getEvaluatedPoints() >= 16) {
                        pairBid = new Bid(5, this.getPreviousBid().getSuit(), 3);
                    }
                }
            }
            else {
                Intrinsics.checkNotNull(this.getOpponentBid().getSuit());
                if (this.getOpponentBid().getSuit().isSuit() && Intrinsics.areEqual(this.getOpponentBid().getSuit(), this.getPartnerBid().getSuit()) && Intrinsics.areEqual(this.getPreviousBid().getSuit(), this.getPartnerBid().getSuit())) {
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().isMajor() && evaluator.getEvaluatedPoints() >= 10) {
                        pairBid = new Bid(4, this.getPreviousBid().getSuit(), 3);
                    }
                    Intrinsics.checkNotNull(this.getPreviousBid().getSuit());
                    if (this.getPreviousBid().getSuit().isMinor() && evaluator.getEvaluatedPoints() >= 13) {
                        pairBid = new Bid(5, this.getPreviousBid().getSuit(), 3);
                    }
                }
            }
        }
        return pairBid;
    }
}
