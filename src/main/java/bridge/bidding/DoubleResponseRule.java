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
        Bid lastCall = getAuction().getLastEntry().getCall();
        Bid precedingCall = getAuction().getPreceding(getAuction().getLastEntry()).getCall();
        int level;
        if (!lastCall.isPass()) {
            if (getAuction().isValid(new Bid(lastCall.getLevel(), suit, 0))) {
                return lastCall.getLevel();
            }
            level = lastCall.getLevel();
        } else {
            if (getAuction().isValid(new Bid(precedingCall.getLevel(), suit, 0))) {
                return precedingCall.getLevel();
            }
            level = precedingCall.getLevel();
        }
        level++;
        return level;
    }

    // Longest suit not yet bid in the auction
    private final Suit bestUnbidSuit() {
        Bid lastCall = getAuction().getLastEntry().getCall();
        Bid precedingCall = getAuction().getPreceding(getAuction().getLastEntry()).getCall();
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
        Bid oneLevelHigher = new Bid(getFirstCall().getLevel() + 1, getFirstCall().getStrain(), 0);
        return getLastCall().isHigherThan(oneLevelHigher);
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && Objects.equals(getSecondCall().toString(), "DOUBLE");
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator evaluation = new HandEvaluator2(getHand(), getLastCall());
        boolean passed = getLastCall().isPass();
        Bid call = null;
        if (passed) {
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
            if (getLastCall().isBid()) {
                if (getLastCall().getStrain().isSuit()) {
                    if (!isJumpOverOpening()) {
                        if (getLastCall().getStrain().isMajor() && evaluation.getTotalPoints() >= 24) {
                            call = new Bid(4, getLastCall().getStrain(), 3);
                        }
                        if (getLastCall().getStrain().isMinor() && evaluation.getTotalPoints() >= 26) {
                            call = new Bid(5, getLastCall().getStrain(), 3);
                        }
                        return call;
                    }
                    if (getLastCall().getStrain().isMajor() && evaluation.getTotalPoints() >= 15) {
                        call = new Bid(4, getLastCall().getStrain(), 3);
                    }
                    if (getLastCall().getStrain().isMinor() && evaluation.getTotalPoints() >= 18) {
                        call = new Bid(5, getLastCall().getStrain(), 3);
                    }
                    return call;
                }
            }
            if (getLastCall().isBid()) {
                if (getLastCall().getStrain().isNoTrump()) {
                    if (getLastCall().getLevel() == 1 && evaluation.getTotalPoints() >= 20) {
                        call = new Bid(3, NoTrump.Companion.getInstance(), 3);
                    }
                    if (getLastCall().getLevel() == 2 && evaluation.getTotalPoints() >= 16) {
                        call = new Bid(3, NoTrump.Companion.getInstance(), 3);
                    }
                }
            }
        }
        return call;
    }
}
