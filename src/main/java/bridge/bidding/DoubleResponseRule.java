/*
 * Chooses the doubler's next call once partner has answered. isApplicable adds one test to the
 * inherited check: the bidder's own call must print exactly as DOUBLE. buildAction branches on
 * partner's answer. After a pass it looks for a long unbid suit or a balanced hand and bids at the
 * cheapest level found by levelFor. After a suit answer it jumps to the 4 or 5 level in that suit.
 * After a notrump answer it may bid 3 in Strain. Point limits come from a TrumpHandEvaluator built
 * on partner's answer, and null means no case fit.
 */
package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import bidding2.HandEvaluator;
import solrerix.Hand;
import java.util.Objects;
import bidding.Strain;
import bidding.SuitHolding;
import bidding.Suit;

public final class DoubleResponseRule extends AbstractDoubleRule {
    public DoubleResponseRule(Auction auction, Hand hand) {
        super(auction, hand);
    }

    // Lowest legal level for the suit or notrump above the last real bid
    private final int levelFor(SuitHolding suit) {
        // rhoCall is the last call and lhoCall the one two before it. When rhoCall is a pass, the
        // level is taken from lhoCall instead.
        Bid rhoCall = getAuction().getLastEntry().getBid();
        Bid lhoCall = getAuction().getEntryTwoBefore(getAuction().getLastEntry()).getBid();
        int level;
        if (!rhoCall.isPass()) {
            // Example: rhoCall 2♥ and suit spades gives 2♠, which the auction accepts, so 2 is
            // returned. For clubs 2♣ is rejected, so level becomes 3.
            if (getAuction().isValidBid(new Bid(rhoCall.getLevel(), suit, 0))) {
                return rhoCall.getLevel();
            }
            level = rhoCall.getLevel();
        } else {
            if (getAuction().isValidBid(new Bid(lhoCall.getLevel(), suit, 0))) {
                return lhoCall.getLevel();
            }
            level = lhoCall.getLevel();
        }
        level++;
        return level;
    }

    // Longest suit not yet bid in the auction
    private final Suit bestUnbidSuit() {
        Bid rhoCall = getAuction().getLastEntry().getBid();
        Bid lhoCall = getAuction().getEntryTwoBefore(getAuction().getLastEntry()).getBid();
        Suit best = null;
        Suit rhoSuit;
        if (rhoCall.hasSuit() && rhoCall.getSuit().isSuit()) {
            rhoSuit = rhoCall.getSuit().getSuit();
        } else {
            rhoSuit = null;
        }
        Suit lhoSuit;
        if (lhoCall.hasSuit() && lhoCall.getSuit().isSuit()) {
            lhoSuit = lhoCall.getSuit().getSuit();
        } else {
            lhoSuit = null;
        }
        // Excluded suits are the opening suit plus whichever of the two opponents' calls named a
        // suit. Length must be strictly greater, so ties keep the suit met first in getAll order,
        // and a suit is taken only once it has at least one card.
        Suit candidate = null;
        int maxLength = 0;
        for (Suit suit : Suit.Companion.getAll()) {
            if (lhoSuit != null && rhoSuit != null) {
                if (suit != getOpeningBid().getSuit() && suit != lhoSuit && suit != rhoSuit) {
                    candidate = suit;
                }
            } else {
                SuitHolding opening = getOpeningBid().getSuit();
                if (lhoSuit != null ? suit != opening && suit != lhoSuit
                        : rhoSuit != null ? suit != opening && suit != rhoSuit : suit != opening) {
                    candidate = suit;
                }
            }
            if (candidate != null && getHand().countInSuit(candidate) > maxLength) {
                maxLength = getHand().countInSuit(candidate);
                best = candidate;
            }
        }
        return best;
    }

    private final boolean hasStopperInAnySuit() {
        for (Suit suit : Suit.Companion.getAll()) {
            // One suit with honors, as hasHonors reports them, is enough for true.
            if (getHand().hasHonors(suit)) {
                return true;
            }
        }
        return false;
    }

    private final boolean isJumpOverOpening() {
        // Example: an opening of 1♥ gives 2♥ as the yardstick, and a 3♥ response counts as a jump
        // when outranks places it above 2♥.
        Bid oneLevelHigher = new Bid(getOpeningBid().getLevel() + 1, getOpeningBid().getSuit(), 0);
        return getPartnerResponse().outranks(oneLevelHigher);
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && Objects.equals(getOwnOvercall().toString(), "DOUBLE");
    }

    @Override
    protected Bid buildAction() {
        // The evaluator is built on partner's answer, so both point counts used below depend on
        // that call.
        HandEvaluator evaluation = new TrumpHandEvaluator(getHand(), getPartnerResponse());
        Bid call = null;
        // The branches are tried in order. A five-card suit with fewer than 19 evaluated points
        // returns null without trying the Strain or four-card branches.
        if (getPartnerResponse().isPass()) {
            Suit suit = bestUnbidSuit();
            if (suit != null && getHand().countInSuit(suit) >= 5) {
                if (evaluation.getEvaluatedPoints() >= 19) {
                    call = new Bid(levelFor(suit), suit, 0);
                }
            } else if (evaluation.isBalanced() && hasStopperInAnySuit()) {
                if (evaluation.getHighCardPoints() >= 19) {
                    call = new Bid(levelFor(Strain.Companion.getInstance()), Strain.Companion.getInstance(), 0);
                }
            } else if (suit != null && getHand().countInSuit(suit) >= 4 && evaluation.getEvaluatedPoints() >= 19) {
                call = new Bid(levelFor(suit), suit, 0);
            }
        } else {
            if (getPartnerResponse().hasSuit()) {
                if (getPartnerResponse().getSuit().isSuit()) {
                    // Without a jump, 4 of a major needs 24 evaluated points and 5 of a minor
                    // needs 26. After a jump the limits drop to 15 and 18.
                    if (!isJumpOverOpening()) {
                        if (getPartnerResponse().getSuit().isMajor() && evaluation.getEvaluatedPoints() >= 24) {
                            call = new Bid(4, getPartnerResponse().getSuit(), 3);
                        }
                        if (getPartnerResponse().getSuit().isMinor() && evaluation.getEvaluatedPoints() >= 26) {
                            call = new Bid(5, getPartnerResponse().getSuit(), 3);
                        }
                        return call;
                    }
                    if (getPartnerResponse().getSuit().isMajor() && evaluation.getEvaluatedPoints() >= 15) {
                        call = new Bid(4, getPartnerResponse().getSuit(), 3);
                    }
                    if (getPartnerResponse().getSuit().isMinor() && evaluation.getEvaluatedPoints() >= 18) {
                        call = new Bid(5, getPartnerResponse().getSuit(), 3);
                    }
                    return call;
                }
            }
            // A notrump answer at level 1 needs 20 points and at level 2 needs 16 to reach 3 in
            // Strain; any other level leaves null. Example: partner at 2 with 17 points gives 3 in
            // Strain.
            if (getPartnerResponse().hasSuit()) {
                if (getPartnerResponse().getSuit().isNoTrump()) {
                    if (getPartnerResponse().getLevel() == 1 && evaluation.getEvaluatedPoints() >= 20) {
                        call = new Bid(3, Strain.Companion.getInstance(), 3);
                    }
                    if (getPartnerResponse().getLevel() == 2 && evaluation.getEvaluatedPoints() >= 16) {
                        call = new Bid(3, Strain.Companion.getInstance(), 3);
                    }
                }
            }
        }
        return call;
    }
}
