package bidding;

import bidding2.Auction;
import auction.Call;
import auction.ContractEvaluation;
import auction.Evaluation;
import solrerix.Hand;
import java.util.Objects;
import bidding.NoTrump;
import bidding.SuitHolding;
import bidding.Suit;

public final class TakeoutDoubleResponse extends CompetitiveStrategy {
    public TakeoutDoubleResponse(Auction auction, Hand hand) {
        super(auction, hand);
    }

    // Lowest legal level for the suit above the last real bid
    private final int levelFor(Suit suit) {
        Call lastCall = getAuction().getLastEntry().getCall();
        Call precedingCall = getAuction().getPreceding(getAuction().getLastEntry()).getCall();
        int level;
        if (!lastCall.isPass()) {
            if (getAuction().isValid(new Call(lastCall.getLevel(), suit, 0))) {
                return lastCall.getLevel();
            }
            level = lastCall.getLevel();
        } else {
            if (getAuction().isValid(new Call(precedingCall.getLevel(), suit, 0))) {
                return precedingCall.getLevel();
            }
            level = precedingCall.getLevel();
        }
        level++;
        return level;
    }

    // Longest suit not yet bid in the auction
    private final Suit bestUnbidSuit() {
        Call lastCall = getAuction().getLastEntry().getCall();
        Call precedingCall = getAuction().getPreceding(getAuction().getLastEntry()).getCall();
        Suit best = null;
        Suit lastSuit;
        if (lastCall.isBid() && lastCall.getStrain().isSuit()) {
            lastSuit = lastCall.getStrain().getSuit();
        } else {
            lastSuit = null;
        }
        Suit precedingSuit;
        if (precedingCall.isBid() && precedingCall.getStrain().isSuit()) {
            precedingSuit = precedingCall.getStrain().getSuit();
        } else {
            precedingSuit = null;
        }
        Suit candidate = null;
        int maxLength = 0;
        for (Suit suit : Suit.Companion.getAll()) {
            if (precedingSuit != null && lastSuit != null) {
                if (suit != getFirstCall().getStrain() && suit != precedingSuit && suit != lastSuit) {
                    candidate = suit;
                }
            } else {
                SuitHolding opening = getFirstCall().getStrain();
                if (precedingSuit != null ? suit != opening && suit != precedingSuit
                        : lastSuit != null ? suit != opening && suit != lastSuit : suit != opening) {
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
        Call oneLevelHigher = new Call(getFirstCall().getLevel() + 1, getFirstCall().getStrain(), 0);
        return getLastCall().isHigherThan(oneLevelHigher);
    }

    @Override
    protected boolean isCompatible() {
        return super.isCompatible() && Objects.equals(getSecondCall().toString(), "DOUBLE");
    }

    @Override
    protected Call suggestCall() {
        Evaluation evaluation = new ContractEvaluation(getHand(), getLastCall());
        boolean passed = getLastCall().isPass();
        Call call = null;
        if (passed) {
            Suit suit = bestUnbidSuit();
            if (suit != null && getHand().getSuitLength(suit) >= 5) {
                if (evaluation.getTotalPoints() >= 19) {
                    call = new Call(levelFor(suit), suit, 0);
                }
            } else if (evaluation.isBalanced() && hasStopperInAnySuit()) {
                if (evaluation.getHighCardPoints() >= 19) {
                    call = new Call(getLastCall().getLevel(), NoTrump.Companion.getInstance(), 0);
                }
            } else if (suit != null && getHand().getSuitLength(suit) >= 4 && evaluation.getTotalPoints() >= 19) {
                call = new Call(levelFor(suit), suit, 0);
            }
        } else {
            if (getLastCall().isBid()) {
                if (getLastCall().getStrain().isSuit()) {
                    if (!isJumpOverOpening()) {
                        if (getLastCall().getStrain().isMajor() && evaluation.getTotalPoints() >= 24) {
                            call = new Call(4, getLastCall().getStrain(), 3);
                        }
                        if (getLastCall().getStrain().isMinor() && evaluation.getTotalPoints() >= 26) {
                            call = new Call(5, getLastCall().getStrain(), 3);
                        }
                        return call;
                    }
                    if (getLastCall().getStrain().isMajor() && evaluation.getTotalPoints() >= 15) {
                        call = new Call(4, getLastCall().getStrain(), 3);
                    }
                    if (getLastCall().getStrain().isMinor() && evaluation.getTotalPoints() >= 18) {
                        call = new Call(5, getLastCall().getStrain(), 3);
                    }
                    return call;
                }
            }
            if (getLastCall().isBid()) {
                if (getLastCall().getStrain().isNoTrump()) {
                    if (getLastCall().getLevel() == 1 && evaluation.getTotalPoints() >= 20) {
                        call = new Call(3, NoTrump.Companion.getInstance(), 3);
                    }
                    if (getLastCall().getLevel() == 2 && evaluation.getTotalPoints() >= 16) {
                        call = new Call(3, NoTrump.Companion.getInstance(), 3);
                    }
                }
            }
        }
        return call;
    }
}
