package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.Auction;
import bidding.SuitHolding;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class CandidateRule extends AbstractRebidRule {
    private Bid candidate;

    public CandidateRule(final Auction a, final Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    private int nextLevel(final Suit suit) {
        int nextLevel;
        if (this.getAuction().isValidBid(new Bid(this.getPreviousBid().getLevel(), suit, 0))) {
            nextLevel = this.getPreviousBid().getLevel();
        }
        else {
            nextLevel = this.getPreviousBid().getLevel() + 1;
        }
        return nextLevel;
    }

    // Stores the bid made two entries before the last one and reports whether it is not a pass
    private boolean hasCandidate() {
        final BidEntry entryTwoBefore = this.getAuction().getEntryTwoBefore(this.getAuction().getLastEntry());
        boolean b = false;
        if (entryTwoBefore != null) {
            this.candidate = entryTwoBefore.getBid();
            final Bid candidate = this.candidate;
            Intrinsics.checkNotNull(candidate);
            b = (b ^ !candidate.isPass());
        }
        return b;
    }

    // First suit of four or more cards that is neither the previous bid's nor the candidate's suit
    private Suit findMissingSuit() {
        final Suit[] array = Suit.Companion.getAll();
        for (int i = 0, length = array.length; i < length; ++i) {
            final Suit suit = array[i];
            if (this.getHand().countInSuit(suit) >= 4 && !Intrinsics.areEqual(suit, this.getPreviousBid().getSuit())) {
                final Bid candidate = this.candidate;
                Intrinsics.checkNotNull(candidate);
                if (!Intrinsics.areEqual(suit, candidate.getSuit())) {
                    return suit;
                }
            }
        }
        return null;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && this.getPartnerBid().getLevel() == 1 && Intrinsics.areEqual(this.getPartnerBid().getSuit(), Strain.Companion.getInstance()) && this.hasCandidate();
    }

    @Override
    protected Bid buildAction() {
        final Bid candidate = this.candidate;
        Intrinsics.checkNotNull(candidate);
        if (candidate.hasSuit()) {
            final Bid candidate2 = this.candidate;
            Intrinsics.checkNotNull(candidate2);
            final SuitHolding suit = candidate2.getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isSuit()) {
                if (this.getPreviousBid().hasSuit()) {
                    final SuitHolding suit2 = this.getPreviousBid().getSuit();
                    final Bid candidate3 = this.candidate;
                    Intrinsics.checkNotNull(candidate3);
                    if (Intrinsics.areEqual(suit2, candidate3.getSuit()) && this.getPreviousBid().getLevel() == 3) {
                        Bid bid;
                        if (this.findMissingSuit() != null) {
                            bid = new Bid(this.nextLevel(this.findMissingSuit()), this.findMissingSuit(), 0);
                        }
                        else {
                            bid = new Bid(3, Strain.Companion.getInstance(), 3);
                        }
                        return bid;
                    }
                }
                return null;
            }
        }
        final Bid candidate4 = this.candidate;
        Intrinsics.checkNotNull(candidate4);
        if (candidate4.isDoubleBid() && this.getPreviousBid().hasSuit()) {
            final SuitHolding suit3 = this.getPreviousBid().getSuit();
            Intrinsics.checkNotNull(suit3);
            if (suit3.isSuit() && this.getPreviousBid().getOrder() == 2) {
                final SuitHolding suit4 = this.getPreviousBid().getSuit();
                Intrinsics.checkNotNull(suit4);
                if (suit4.isMajor()) {
                    return new Bid(4, this.getPreviousBid().getSuit(), 3);
                }
                final SuitHolding suit5 = this.getPreviousBid().getSuit();
                Intrinsics.checkNotNull(suit5);
                if (suit5.isMinor()) {
                    return new Bid(5, this.getPreviousBid().getSuit(), 3);
                }
            }
        }
        return null;
    }
}
