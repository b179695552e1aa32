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
        Bid lastCall = getAuction().getLastEntry().getBid();
        Bid precedingCall = getAuction().getEntryTwoBefore(getAuction().getLastEntry()).getBid();
        int level;
        if (!lastCall.isPass()) {
            if (getAuction().isValidBid(new Bid(lastCall.getLevel(), suit, 0))) {
                return lastCall.getLevel();
            }
            level = lastCall.getLevel();
        } else {
            if (getAuction().isValidBid(new Bid(precedingCall.getLevel(), suit, 0))) {
                return precedingCall.getLevel();
            }
            level = precedingCall.getLevel();
        }
        level++;
        return level;
    }

    // Longest suit not yet bid in the auction
    private final Suit bestUnbidSuit() {
        Bid lastCall = getAuction().getLastEntry().getBid();
        Bid precedingCall = getAuction().getEntryTwoBefore(getAuction().getLastEntry()).getBid();
        Suit best = null;
        Suit lastSuit;
        if (lastCall.hasSuit() && lastCall.getSuit().isSuit()) {
            lastSuit = lastCall.getSuit().getSuit();
        } else {
            lastSuit = null;
        }
        Suit precedingSuit;
        if (precedingCall.hasSuit() && precedingCall.getSuit().isSuit()) {
            precedingSuit = precedingCall.getSuit().getSuit();
        } else {
            precedingSuit = null;
        }
        Suit candidate = null;
        int maxLength = 0;
        for (Suit suit : Suit.Companion.getAll()) {
            if (precedingSuit != null && lastSuit != null) {
                if (suit != getFirstCall().getSuit() && suit != precedingSuit && suit != lastSuit) {
                    candidate = suit;
                }
            } else {
                SuitHolding opening = getFirstCall().getSuit();
                if (precedingSuit != null ? suit != opening && suit != precedingSuit
                        : lastSuit != null ? suit != opening && suit != lastSuit : suit != opening) {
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
            if (getHand().hasHonors(suit)) {
                return true;
            }
        }
        return false;
    }

    private final boolean isJumpOverOpening() {
        Bid oneLevelHigher = new Bid(getFirstCall().getLevel() + 1, getFirstCall().getSuit(), 0);
        return getLastCall().outranks(oneLevelHigher);
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && Objects.equals(getSecondCall().toString(), "DOUBLE");
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator evaluation = new TrumpHandEvaluator(getHand(), getLastCall());
        boolean passed = getLastCall().isPass();
        Bid call = null;
        if (passed) {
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
            if (getLastCall().hasSuit()) {
                if (getLastCall().getSuit().isSuit()) {
                    if (!isJumpOverOpening()) {
                        if (getLastCall().getSuit().isMajor() && evaluation.getEvaluatedPoints() >= 24) {
                            call = new Bid(4, getLastCall().getSuit(), 3);
                        }
                        if (getLastCall().getSuit().isMinor() && evaluation.getEvaluatedPoints() >= 26) {
                            call = new Bid(5, getLastCall().getSuit(), 3);
                        }
                        return call;
                    }
                    if (getLastCall().getSuit().isMajor() && evaluation.getEvaluatedPoints() >= 15) {
                        call = new Bid(4, getLastCall().getSuit(), 3);
                    }
                    if (getLastCall().getSuit().isMinor() && evaluation.getEvaluatedPoints() >= 18) {
                        call = new Bid(5, getLastCall().getSuit(), 3);
                    }
                    return call;
                }
            }
            if (getLastCall().hasSuit()) {
                if (getLastCall().getSuit().isNoTrump()) {
                    if (getLastCall().getLevel() == 1 && evaluation.getEvaluatedPoints() >= 20) {
                        call = new Bid(3, Strain.Companion.getInstance(), 3);
                    }
                    if (getLastCall().getLevel() == 2 && evaluation.getEvaluatedPoints() >= 16) {
                        call = new Bid(3, Strain.Companion.getInstance(), 3);
                    }
                }
            }
        }
        return call;
    }
}
