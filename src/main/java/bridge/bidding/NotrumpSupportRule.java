/*
 * Chooses the responder's call once opener has answered, after an opening in Strain, a clubs
 * response, opener's rebid in a real suit, and responder's four-level Strain. The suit of the
 * answer is turned into a partnership ace count, and the count sets the level, five or six. The
 * strain is opener's rebid major when this hand holds four cards in it, else a six-card minor of
 * this hand, else Strain.
 */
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

    // Aces held by the partnership: this hand's plus those shown by the opener's answer.
    private final int countPartnershipAces() {
        // Clubs, diamonds, hearts and spades add 0, 1, 2 and 3 aces to this hand's count. Clubs
        // with no aces here counts as 4, and other suits add nothing.
        int aces = this.getHand().countAces();
        if (Intrinsics.areEqual(this.getOpenerThirdBid().getSuit(), Clubs.Companion.getInstance())) {
            aces = this.getHand().countAces() != 0 ? this.getHand().countAces() : 4;
        } else if (Intrinsics.areEqual(this.getOpenerThirdBid().getSuit(), Diamonds.Companion.getInstance())) {
            aces = this.getHand().countAces() + 1;
        } else if (Intrinsics.areEqual(this.getOpenerThirdBid().getSuit(), Hearts.Companion.getInstance())) {
            aces = this.getHand().countAces() + 2;
        } else if (Intrinsics.areEqual(this.getOpenerThirdBid().getSuit(), Spades.Companion.getInstance())) {
            aces = this.getHand().countAces() + 3;
        }

        return aces;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && Intrinsics.areEqual(getOpeningBid().getSuit(), Strain.Companion.getInstance())
                && Intrinsics.areEqual(getFirstResponse().getSuit(), Clubs.Companion.getInstance())
                && getOpenerRebid().getSuit().isSuit()
                && getResponderRebid().getLevel() == 4
                && Intrinsics.areEqual(getResponderRebid().getSuit(), Strain.Companion.getInstance());
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator summary = new TrumpHandEvaluator(getHand(), getOpenerThirdBid());

        int aces = this.countPartnershipAces();
        Bid bid;
        // Covers 0 to 2 aces at the five level. It starts from 5 of Strain, which a fitting suit
        // overrides.
        if (0 <= aces ? aces <= 2 : false) {
            bid = new Bid(5,Strain.Companion.getInstance(), 0);
            SuitHolding suit = getOpenerRebid().getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isMajor()) {
                SuitHolding openerRebidSuit = getOpenerRebid().getSuit();
                Intrinsics.checkNotNull(openerRebidSuit);
                // Four or more cards in opener's rebid major fix that major and return at once, so
                // a long minor cannot replace it. If opener's answer already equals five of the
                // major, the rule passes instead.
                if (getHand().countInSuit(openerRebidSuit.getSuit()) >= 4) {
                    bid = new Bid(5, getOpenerRebid().getSuit(), 0);
                    if (getOpenerThirdBid().equals(new Bid(5, getOpenerRebid().getSuit(), 0))) {
                        bid = new PassBid();
                    }

                    return bid;
                }
            }

            // Reached only without a major fit. A longest suit that is a minor of six or more
            // cards replaces 5 of Strain, or becomes a pass if the answer was that same bid. E.g.
            // seven diamonds after a spade rebid, holding two spades, give 5 diamonds.
            if (getHand().getLongestSuit().isMinor() && getHand().countInSuit(getHand().getLongestSuit()) >= 6) {
                bid = new Bid(5, getHand().getLongestSuit(), 0);
                if (getOpenerThirdBid().equals(new Bid(5, getHand().getLongestSuit(), 0))) {
                    bid = new PassBid();
                }
            }

            return bid;
        } else if (this.countPartnershipAces() == 3 || this.countPartnershipAces() == 4 && summary.getHighCardPoints() < 20) {

            bid = new Bid(6,Strain.Companion.getInstance(), 0);
            SuitHolding suit = getOpenerRebid().getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isMajor()) {
                SuitHolding openerRebidSuit = getOpenerRebid().getSuit();
                Intrinsics.checkNotNull(openerRebidSuit);
                // The same choice of strain is made at the six level, without the pass check.
                if (getHand().countInSuit(openerRebidSuit.getSuit()) >= 4) {
                    return new Bid(6, getOpenerRebid().getSuit(), 0);
                }
            }

            if (getHand().getLongestSuit().isMinor() && getHand().countInSuit(getHand().getLongestSuit()) >= 6) {
                bid = new Bid(6, getHand().getLongestSuit(), 0);
            }

            return bid;
        } else if (this.countPartnershipAces() == 4 && summary.getHighCardPoints() >= 20) {
            // 4 aces with 20 or more high-card points give new Bid(5, Strain, 5). Larger counts,
            // such as 3 here plus 3 from a spade answer, return null.
            bid = new Bid(5,Strain.Companion.getInstance(), 5);
            return bid;
        }
        return null;

    }


}
