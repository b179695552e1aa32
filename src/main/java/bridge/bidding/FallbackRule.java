/*
 * Answers partner's suited rebid after a two-Clubs opening and a two-Diamonds response.
 * buildAction scores the hand with a TrumpHandEvaluator built on that rebid and raises the rebid
 * suit when the hand holds three or more cards in it. Otherwise it shows a five-card unbid suit
 * from findUnbidSuit at the level that levelFor allows, and it falls back to two Strain when
 * nothing else fits.
 */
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
        int level;
        // Level 2 if the auction accepts the suit there, otherwise 3; the level-3 bid itself is
        // not checked.
        if (!this.getAuction().isValidBid(new Bid(2, suit, 0))) {
            level = 3;
        }
        else {
            level = 2;
        }
        return level;
    }

    // First suit not named by the opening, the response or the rebid
    private Suit findUnbidSuit() {
        final Suit[] array = Suit.Companion.getAll();
        for (int i = 0, length = array.length; i < length; ++i) {
            final Suit suit = array[i];
            // Returns null when every suit from getAll was named, and buildAction's checkNotNull
            // then throws.
            if (!Intrinsics.areEqual(suit, this.getOpeningBid().getSuit()) && !Intrinsics.areEqual(suit, this.getResponseBid().getSuit()) && !Intrinsics.areEqual(suit, this.getPartnerRebid().getSuit())) {
                return suit;
            }
        }
        return null;
    }

    @Override
    protected boolean isApplicable() {
        if (super.isApplicable() && this.getOpeningBid().getLevel() == 2 && Intrinsics.areEqual(this.getOpeningBid().getSuit(), Clubs.Companion.getInstance()) && this.getResponseBid().getLevel() == 2 && Intrinsics.areEqual(this.getResponseBid().getSuit(), Diamonds.Companion.getInstance())) {
            final SuitHolding suit = this.getPartnerRebid().getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isSuit()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        final HandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(), this.getPartnerRebid());
        Bid bid = new Bid(2, Strain.Companion.getInstance(), 0);
        final SuitHolding rebidSuit = this.getPartnerRebid().getSuit();
        Intrinsics.checkNotNull(rebidSuit);
        // rebidSuit.getSuit() turns the holding into a Suit so the hand can count it.
        if (this.getHand().countInSuit(rebidSuit.getSuit()) >= 3) {
            // Evaluated points of 4 or less raise by one level, and 5 to 7 jump by two with order
            // 3. With 8 or more, two Strain stays. Example: a level-3 rebid with 6 points gives a
            // level-5 bid.
            if (evaluator.getEvaluatedPoints() <= 4) {
                bid = new Bid(this.getPartnerRebid().getLevel() + 1, this.getPartnerRebid().getSuit(), 0);
            }
            else if (evaluator.getEvaluatedPoints() >= 5 && evaluator.getEvaluatedPoints() <= 7) {
                bid = new Bid(this.getPartnerRebid().getLevel() + 2, this.getPartnerRebid().getSuit(), 3);
            }
        }
        else {
            final Suit unbidSuit = this.findUnbidSuit();
            Intrinsics.checkNotNull(unbidSuit);
            // Needs both five cards in the unbid suit and at least 5 points; otherwise two Strain
            // stays.
            if (this.getHand().countInSuit(unbidSuit) >= 5 && evaluator.getEvaluatedPoints() >= 5) {
                bid = new Bid(this.levelFor(this.findUnbidSuit()), this.findUnbidSuit(), 1);
            }
        }
        return bid;
    }
}
