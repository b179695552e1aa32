/*
 * Answers partner's reply to the bidder's 4-level Strain rebid, after an opening of order 0 and a
 * new-suit response above the two level. countAces turns the reply's suit into a total ace count.
 * Up to two aces stop at the five level. Three aces, or four with fewer than 18 high-card points,
 * go to the six level. Four aces with 18 or more bid 5 in Strain. The contract suit is partner's
 * suit or the bidder's own, by length.
 */
package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import bidding2.HandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import java.util.Objects;
import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.Spades;
import bidding.Suit;

public final class PreferredSuitRule extends AbstractResponseRule {
    public PreferredSuitRule(Auction auction, Hand hand) {
        super(auction, hand);
    }

    // Adds the aces shown by the step response to the aces held
    private final int countAces() {
        // Example: one ace held and a spades reply gives 4; two held and a clubs reply stays at 2.
        int aces = getHand().countAces();
        if (Objects.equals(getPartnerRebid().getSuit(), Clubs.Companion.getInstance())) {
            aces = getHand().countAces() != 0 ? getHand().countAces() : 4;
        } else if (Objects.equals(getPartnerRebid().getSuit(), Diamonds.Companion.getInstance())) {
            aces = getHand().countAces() + 1;
        } else if (Objects.equals(getPartnerRebid().getSuit(), Hearts.Companion.getInstance())) {
            aces = getHand().countAces() + 2;
        } else if (Objects.equals(getPartnerRebid().getSuit(), Spades.Companion.getInstance())) {
            aces = getHand().countAces() + 3;
        }
        return aces;
    }

    private final Suit findOtherSuit() {
        // Skips the opening suit, partner's response suit and the reply's suit, and returns the
        // first suit left in getAll order.
        for (Suit suit : Suit.Companion.getAll()) {
            if (!Objects.equals(suit, getOwnOpening().getSuit()) && !Objects.equals(suit, getPartnerResponse().getSuit())
                    && !Objects.equals(suit, getPartnerRebid().getSuit())) {
                return suit;
            }
        }
        return null;
    }

    private final boolean isAboveTwoLevel() {
        // Example: an opening of 1♠ gives 2♠; a 3♣ response outranks it, a 2♥ response does not.
        Bid twoLevel = new Bid(2, getOwnOpening().getSuit(), 0);
        return getPartnerResponse().outranks(twoLevel);
    }

    @Override
    protected boolean isApplicable() {
        if (super.isApplicable() && getOwnOpening().getOrder() == 0) {
            // The response must be a different suit from the opening, and the bidder's own rebid
            // must be 4 in Strain.
            if (getPartnerResponse().getSuit().isSuit()
                    && !Objects.equals(getPartnerResponse().getSuit(), getOwnOpening().getSuit()) && isAboveTwoLevel()
                    && Objects.equals(getOwnRebid().getSuit(), Strain.Companion.getInstance())
                    && getOwnRebid().getLevel() == 4) {
                if (getPartnerRebid().getSuit().isSuit()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator evaluation = new TrumpHandEvaluator(getHand(), getPartnerRebid());
        Bid call = null;
        // The spare suit at the five level is the fallback when the auction accepts it. Three-card
        // support for partner's suit takes priority over a six-card own suit, and either becomes a
        // pass when the reply already equals that bid.
        if (countAces() >= 0 && countAces() <= 2) {
            if (findOtherSuit() != null && getAuction().isValidBid(new Bid(5, findOtherSuit(), 0))) {
                call = new Bid(5, findOtherSuit(), 1);
            }
            if (getHand().countInSuit(getPartnerResponse().getSuit().getSuit()) >= 3) {
                call = new Bid(5, getPartnerResponse().getSuit(), 0);
                if (getPartnerRebid().equals(new Bid(5, getPartnerResponse().getSuit(), 0))) {
                    call = new PassBid();
                }
            } else if (getHand().countInSuit(getOwnOpening().getSuit().getSuit()) >= 6) {
                call = new Bid(5, getOwnOpening().getSuit(), 0);
                if (getPartnerRebid().equals(new Bid(5, getOwnOpening().getSuit(), 0))) {
                    call = new PassBid();
                }
            }
        } else if (countAces() != 3 && (countAces() != 4 || evaluation.getHighCardPoints() >= 18)) {
            if (countAces() == 4 && evaluation.getHighCardPoints() >= 18) {
                call = new Bid(5, Strain.Companion.getInstance(), 5);
            }
        } else {
            // Three aces, or four with fewer than 18 high-card points: 6 in Strain, replaced by
            // partner's suit on three-card support or by the own suit on six cards.
            call = new Bid(6, Strain.Companion.getInstance(), 0);
            if (getHand().countInSuit(getPartnerResponse().getSuit().getSuit()) >= 3) {
                call = new Bid(6, getPartnerResponse().getSuit(), 0);
            } else if (getHand().countInSuit(getOwnOpening().getSuit().getSuit()) >= 6) {
                call = new Bid(6, getOwnOpening().getSuit(), 0);
            }
        }
        return call;
    }
}
