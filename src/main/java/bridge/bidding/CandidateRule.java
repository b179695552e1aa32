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
        if (this.getAuction().isValidBid(new Bid(this.getLastCall().getLevel(), suit, 0))) {
            nextLevel = this.getLastCall().getLevel();
        }
        else {
            nextLevel = this.getLastCall().getLevel() + 1;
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
        final Suit[] array = Suit.holder.allSuits();
        for (int i = 0, length = array.length; i < length; ++i) {
            final Suit suit = array[i];
            if (this.getHand().countInSuit(suit) >= 4 && !Intrinsics.areEqual(suit, this.getLastCall().getSuit())) {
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
        return super.isApplicable() && this.getFirstCall().getLevel() == 1 && Intrinsics.areEqual(this.getFirstCall().getSuit(), Strain.holder.get()) && this.hasCandidate();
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
            if (suit.hasHonor()) {
                if (this.getLastCall().hasSuit()) {
                    final SuitHolding suit2 = this.getLastCall().getSuit();
                    final Bid candidate3 = this.candidate;
                    Intrinsics.checkNotNull(candidate3);
                    if (Intrinsics.areEqual(suit2, candidate3.getSuit()) && this.getLastCall().getLevel() == 3) {
                        Bid bid;
                        if (this.findMissingSuit() != null) {
                            bid = new Bid(this.nextLevel(this.findMissingSuit()), this.findMissingSuit(), 0);
                        }
                        else {
                            bid = new Bid(3, Strain.holder.get(), 3);
                        }
                        return bid;
                    }
                }
                return null;
            }
        }
        final Bid candidate4 = this.candidate;
        Intrinsics.checkNotNull(candidate4);
        if (candidate4.isDoubleBid() && this.getLastCall().hasSuit()) {
            final SuitHolding suit3 = this.getLastCall().getSuit();
            Intrinsics.checkNotNull(suit3);
            if (suit3.hasHonor() && this.getLastCall().getOrder() == 2) {
                final SuitHolding suit4 = this.getLastCall().getSuit();
                Intrinsics.checkNotNull(suit4);
                if (suit4.hasAce()) {
                    return new Bid(4, this.getLastCall().getSuit(), 3);
                }
                final SuitHolding suit5 = this.getLastCall().getSuit();
                Intrinsics.checkNotNull(suit5);
                if (suit5.hasKing()) {
                    return new Bid(5, this.getLastCall().getSuit(), 3);
                }
            }
        }
        return null;
    }
}
