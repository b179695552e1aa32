package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Strain;
import bidding.Suit;
import bidding.SuitHolding;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;
import bidding2.Auction;

public final class FallbackRule extends AbstractAuctionRule {
    public FallbackRule(final Auction a, final Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    private int levelFor(final Suit suit) {
        int n;
        if (!this.getAuction().isValidBid(new Bid(2, suit, 0))) {
            n = 3;
        }
        else {
            n = 2;
        }
        return n;
    }

    // First suit not named by the partner, the opponent or the previous bid
    private Suit findFreeSuit() {
        final Suit[] array = Suit.Companion.getAll();
        for (int i = 0, length = array.length; i < length; ++i) {
            final Suit suit = array[i];
            if (!Intrinsics.areEqual(suit, this.getPartnerBid().getSuit()) && !Intrinsics.areEqual(suit, this.getOpponentBid().getSuit()) && !Intrinsics.areEqual(suit, this.getPreviousBid().getSuit())) {
                return suit;
            }
        }
        return null;
    }

    @Override
    protected boolean isApplicable() {
        if (super.isApplicable() && this.getPartnerBid().getLevel() == 2 && Intrinsics.areEqual(this.getPartnerBid().getSuit(), Clubs.Companion.getInstance()) && this.getOpponentBid().getLevel() == 2 && Intrinsics.areEqual(this.getOpponentBid().getSuit(), Diamonds.Companion.getInstance())) {
            final SuitHolding suit = this.getPreviousBid().getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isSuit()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        final HandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(), this.getPreviousBid());
        Bid bid = new Bid(2, Strain.Companion.getInstance(), 0);
        final SuitHolding previousSuit = this.getPreviousBid().getSuit();
        Intrinsics.checkNotNull(previousSuit);
        if (this.getHand().countInSuit(previousSuit.getSuit()) >= 3) {
            if (evaluator.getEvaluatedPoints() <= 4) {
                bid = new Bid(this.getPreviousBid().getLevel() + 1, this.getPreviousBid().getSuit(), 0);
            }
            else if (evaluator.getEvaluatedPoints() >= 5 && evaluator.getEvaluatedPoints() <= 7) {
                bid = new Bid(this.getPreviousBid().getLevel() + 2, this.getPreviousBid().getSuit(), 3);
            }
        }
        else {
            final Hand hand = this.getHand();
            final Suit freeSuit = this.findFreeSuit();
            Intrinsics.checkNotNull(freeSuit);
            if (hand.countInSuit(freeSuit) >= 5 && evaluator.getEvaluatedPoints() >= 5) {
                bid = new Bid(this.levelFor(this.findFreeSuit()), this.findFreeSuit(), 1);
            }
        }
        return bid;
    }
}
