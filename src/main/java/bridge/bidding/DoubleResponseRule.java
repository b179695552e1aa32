package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator2;
import bidding2.HandEvaluator;
import solrerix.Hand;
import java.util.Objects;
import bidding.NoTrump;
import bidding.SuitHolding;
import bidding.Suit;

public final class DoubleResponseRule extends AbstractDoubleRule {
    public DoubleResponseRule(Auction auction, Hand hand) {
        super(auction, hand);
    }

    // Lowest legal level for the suit or notrump above the last real bid
    private final int levelFor(SuitHolding suit) {
        Bid rhoCall = getAuction().getLastEntry().getCall();
        Bid lhoCall = getAuction().getPreceding(getAuction().getLastEntry()).getCall();
        int level;
        if (!rhoCall.isPass()) {
            if (getAuction().isValid(new Bid(rhoCall.getLevel(), suit, 0))) {
                return rhoCall.getLevel();
            }
            level = rhoCall.getLevel();
        } else {
            if (getAuction().isValid(new Bid(lhoCall.getLevel(), suit, 0))) {
                return lhoCall.getLevel();
            }
            level = lhoCall.getLevel();
        }
        level++;
        return level;
    }

    // Longest suit not yet bid in the auction
    private final Suit bestUnbidSuit() {
        Bid rhoCall = getAuction().getLastEntry().getCall();
        Bid lhoCall = getAuction().getPreceding(getAuction().getLastEntry()).getCall();
        Suit best = null;
        Suit rhoSuit;
        if (rhoCall.isBid() && rhoCall.getStrain().isSuit()) {
            rhoSuit = rhoCall.getStrain().getSuit();
        } else {
            rhoSuit = null;
        }
        Suit lhoSuit;
        if (lhoCall.isBid() && lhoCall.getStrain().isSuit()) {
            lhoSuit = lhoCall.getStrain().getSuit();
        } else {
            lhoSuit = null;
        }
        Suit candidate = null;
        int maxLength = 0;
        for (Suit suit : Suit.Companion.getAll()) {
            if (lhoSuit != null && rhoSuit != null) {
                if (suit != getOpeningBid().getStrain() && suit != lhoSuit && suit != rhoSuit) {
                    candidate = suit;
                }
            } else {
                SuitHolding opening = getOpeningBid().getStrain();
                if (lhoSuit != null ? suit != opening && suit != lhoSuit
                        : rhoSuit != null ? suit != opening && suit != rhoSuit : suit != opening) {
                    candidate = suit;
                }
            }
            if (candidate != null && getHand().getSuitLength(candidate) > maxLength) {
                maxLength = getHand().getSuitLength(candidate);
                best = candidate;
            }
        }
        return best;
    }

    private final boolean hasStopperInAnySuit() {
        for (Suit suit : Suit.Companion.getAll()) {
            if (getHand().hasStopper(suit)) {
                return true;
            }
        }
        return false;
    }

    private final boolean isJumpOverOpening() {
        Bid oneLevelHigher = new Bid(getOpeningBid().getLevel() + 1, getOpeningBid().getStrain(), 0);
        return getPartnerResponse().isHigherThan(oneLevelHigher);
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && Objects.equals(getOwnOvercall().toString(), "DOUBLE");
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator evaluation = new HandEvaluator2(getHand(), getPartnerResponse());
        Bid call = null;
        if (getPartnerResponse().isPass()) {
            Suit suit = bestUnbidSuit();
            if (suit != null && getHand().getSuitLength(suit) >= 5) {
                if (evaluation.getTotalPoints() >= 19) {
                    call = new Bid(levelFor(suit), suit, 0);
                }
            } else if (evaluation.isBalanced() && hasStopperInAnySuit()) {
                if (evaluation.getHighCardPoints() >= 19) {
                    call = new Bid(levelFor(NoTrump.Companion.getInstance()), NoTrump.Companion.getInstance(), 0);
                }
            } else if (suit != null && getHand().getSuitLength(suit) >= 4 && evaluation.getTotalPoints() >= 19) {
                call = new Bid(levelFor(suit), suit, 0);
            }
        } else {
            if (getPartnerResponse().isBid()) {
                if (getPartnerResponse().getStrain().isSuit()) {
                    if (!isJumpOverOpening()) {
                        if (getPartnerResponse().getStrain().isMajor() && evaluation.getTotalPoints() >= 24) {
                            call = new Bid(4, getPartnerResponse().getStrain(), 3);
                        }
                        if (getPartnerResponse().getStrain().isMinor() && evaluation.getTotalPoints() >= 26) {
                            call = new Bid(5, getPartnerResponse().getStrain(), 3);
                        }
                        return call;
                    }
                    if (getPartnerResponse().getStrain().isMajor() && evaluation.getTotalPoints() >= 15) {
                        call = new Bid(4, getPartnerResponse().getStrain(), 3);
                    }
                    if (getPartnerResponse().getStrain().isMinor() && evaluation.getTotalPoints() >= 18) {
                        call = new Bid(5, getPartnerResponse().getStrain(), 3);
                    }
                    return call;
                }
            }
            if (getPartnerResponse().isBid()) {
                if (getPartnerResponse().getStrain().isNoTrump()) {
                    if (getPartnerResponse().getLevel() == 1 && evaluation.getTotalPoints() >= 20) {
                        call = new Bid(3, NoTrump.Companion.getInstance(), 3);
                    }
                    if (getPartnerResponse().getLevel() == 2 && evaluation.getTotalPoints() >= 16) {
                        call = new Bid(3, NoTrump.Companion.getInstance(), 3);
                    }
                }
            }
        }
        return call;
    }
}
