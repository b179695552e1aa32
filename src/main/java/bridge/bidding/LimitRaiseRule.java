/*
 * Chooses the responder's call once opener has answered, after an opening in Strain, a diamond or
 * heart response, opener's heart or spade rebid, and responder's four-level Strain. The suit of
 * opener's answer is turned into a partnership ace count. That count, together with high-card
 * points from TrumpHandEvaluator valued against the answer, picks the call: five in opener's rebid
 * suit, six there, or a five-level Strain call.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.Spades;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class LimitRaiseRule extends ThirdBidByResponder {
    public LimitRaiseRule(Auction a, Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    // Aces held by the partnership: this hand's plus those shown by the opener's answer.
    private final int countPartnershipAces() {
        // Clubs, diamonds, hearts and spades add 0, 1, 2 and 3 aces to this hand's count. Any
        // other suit leaves this hand's count alone.
        int aces = this.getHand().countAces();
        if (Intrinsics.areEqual(this.getOpenerThirdBid().getSuit(), Clubs.Companion.getInstance())) {
            // A clubs answer with no aces in this hand is read as 4 aces, so 0 becomes 4.
            // Otherwise clubs adds nothing.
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
                && (Intrinsics.areEqual(getFirstResponse().getSuit(), Diamonds.Companion.getInstance()) || Intrinsics.areEqual(getFirstResponse().getSuit(), Hearts.Companion.getInstance()))
                && (Intrinsics.areEqual(getOpenerRebid().getSuit(), Hearts.Companion.getInstance()) || Intrinsics.areEqual(getOpenerRebid().getSuit(), Spades.Companion.getInstance()))
                && getResponderRebid().getLevel() == 4
                && Intrinsics.areEqual(getResponderRebid().getSuit(), Strain.Companion.getInstance());

    }

    @Override
    protected Bid buildAction() {
        HandEvaluator summary = new TrumpHandEvaluator(getHand(), getOpenerThirdBid());

        // Both tests together reduce to fewer than 3 aces, which keeps the partnership at the five
        // level.
        boolean condition = 0 <= this.countPartnershipAces() ?
                true : false;
        if (condition) {
            condition = this.countPartnershipAces() < 3;
        }

        if (condition) {
            // Five of opener's rebid suit is returned only if it is a legal bid, and null if it is
            // not. If opener's answer already equals that bid, it passes instead. E.g. after a 2S
            // rebid, 5S is returned unless the answer was 5S.
            return getAuction().isValidBid(new Bid(5,getOpenerRebid().getSuit(), 0)) ?
                    (getOpenerThirdBid().equals(new Bid(5, getOpenerRebid().getSuit(), 0)) ?
                            (new PassBid()) : new Bid(5,getOpenerRebid().getSuit(), 0)) :
                    null;
        } else if (this.countPartnershipAces() == 3 || this.countPartnershipAces() == 4 && summary.getHighCardPoints() < 20) {
            return new Bid(6,getOpenerRebid().getSuit(), 0);
        } else if (this.countPartnershipAces() == 4 && summary.getHighCardPoints() >= 20) {
            // 4 aces with 20 or more high-card points give new Bid(5, Strain, 5). Counts above 4
            // fall through to null.
            return new Bid(5,Strain.Companion.getInstance(), 5);
        } else {
            return null;
        }
    }
}
