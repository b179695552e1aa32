/*
 * Chooses a rebid after the hand opened one Strain, the opponents made a call over it and partner
 * responded. isApplicable calls hasOvercall, which writes the overcall field as a side effect, and
 * buildAction and findUnbidSuit then read that field, so isApplicable must run first on the same
 * instance. After a suited overcall, a level-3 response in that suit leads to an unbid four-card
 * suit or to three Strain. After a double, a response of order 2 is raised to game in partner's
 * major or minor, and other paths give null.
 */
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
    /**
     * Set only by hasOvercall and null until it finds an entry; the checkNotNull calls on it throw
     * if it is still null.
     */
    private Bid overcall;

    public CandidateRule(final Auction a, final Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    private int nextLevel(final Suit suit) {
        int nextLevel;
        // Tries partner's response level first and moves one level higher if the auction rejects
        // the suit there. Example: a response at level 3 with three of the suit rejected gives 4.
        // The higher level is not checked.
        if (this.getAuction().isValidBid(new Bid(this.getPartnerResponse().getLevel(), suit, 0))) {
            nextLevel = this.getPartnerResponse().getLevel();
        }
        else {
            nextLevel = this.getPartnerResponse().getLevel() + 1;
        }
        return nextLevel;
    }

    // Stores the opponents' call over the opening (an overcall or a double, two entries before the last one) and reports whether it is not a pass
    private boolean hasOvercall() {
        // With no such entry the result stays false and overcall keeps its earlier value.
        final BidEntry entryTwoBefore = this.getAuction().getEntryTwoBefore(this.getAuction().getLastEntry());
        boolean b = false;
        if (entryTwoBefore != null) {
            this.overcall = entryTwoBefore.getBid();
            final Bid overcall = this.overcall;
            Intrinsics.checkNotNull(overcall);
            // b is still false here, so the XOR yields just !overcall.isPass().
            b = (b ^ !overcall.isPass());
        }
        return b;
    }

    // First suit of four or more cards that is neither partner's suit nor the overcall's suit
    private Suit findUnbidSuit() {
        final Suit[] array = Suit.Companion.getAll();
        for (int i = 0, length = array.length; i < length; ++i) {
            final Suit suit = array[i];
            // Suits are tried in Suit.getAll order and the first one that qualifies wins; overcall
            // must already be set for the check below.
            if (this.getHand().countInSuit(suit) >= 4 && !Intrinsics.areEqual(suit, this.getPartnerResponse().getSuit())) {
                final Bid overcall = this.overcall;
                Intrinsics.checkNotNull(overcall);
                if (!Intrinsics.areEqual(suit, overcall.getSuit())) {
                    return suit;
                }
            }
        }
        return null;
    }

    @Override
    protected boolean isApplicable() {
        // hasOvercall is evaluated last, so && short-circuiting means the field is written only
        // when the opening checks pass.
        return super.isApplicable() && this.getOpeningBid().getLevel() == 1 && Intrinsics.areEqual(this.getOpeningBid().getSuit(), Strain.Companion.getInstance()) && this.hasOvercall();
    }

    @Override
    protected Bid buildAction() {
        final Bid overcall = this.overcall;
        Intrinsics.checkNotNull(overcall);
        // An overcall whose suit holding passes isSuit always returns from this block with a bid
        // or null. A suit holding that fails isSuit falls through to the double check.
        if (overcall.hasSuit()) {
            final SuitHolding suit = overcall.getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isSuit()) {
                if (this.getPartnerResponse().hasSuit()) {
                    final SuitHolding suit2 = this.getPartnerResponse().getSuit();
                    if (Intrinsics.areEqual(suit2, overcall.getSuit()) && this.getPartnerResponse().getLevel() == 3) {
                        Bid bid;
                        // findUnbidSuit is called up to three times. Each call reads the same
                        // hand, response and field, so each returns the same suit.
                        if (this.findUnbidSuit() != null) {
                            bid = new Bid(this.nextLevel(this.findUnbidSuit()), this.findUnbidSuit(), 0);
                        }
                        else {
                            // Three Strain with order 3 when no other four-card suit qualifies.
                            bid = new Bid(3, Strain.Companion.getInstance(), 3);
                        }
                        return bid;
                    }
                }
                return null;
            }
        }
        if (overcall.isDoubleBid() && this.getPartnerResponse().hasSuit()) {
            final SuitHolding suit3 = this.getPartnerResponse().getSuit();
            Intrinsics.checkNotNull(suit3);
            // Only a suited response of order 2 is raised: a major goes to four, a minor to five,
            // and a suit that is neither gives null.
            if (suit3.isSuit() && this.getPartnerResponse().getOrder() == 2) {
                final SuitHolding suit4 = this.getPartnerResponse().getSuit();
                Intrinsics.checkNotNull(suit4);
                if (suit4.isMajor()) {
                    return new Bid(4, this.getPartnerResponse().getSuit(), 3);
                }
                final SuitHolding suit5 = this.getPartnerResponse().getSuit();
                Intrinsics.checkNotNull(suit5);
                if (suit5.isMinor()) {
                    return new Bid(5, this.getPartnerResponse().getSuit(), 3);
                }
            }
        }
        // Reached by a double that fails these checks and by any call that is neither a suited
        // overcall nor a double.
        return null;
    }
}
