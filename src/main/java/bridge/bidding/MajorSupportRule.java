/*
 * Answers the reply that getPartnerRebid holds after a 4-level Strain response to an opening of
 * order 0. It turns the reply's suit into a total ace count and picks a five- or six-level
 * contract or a pass. Two or fewer aces sign off at the five level. Three aces, or four with fewer
 * than 23 high-card points, go to the six level. Four aces with 23 or more bid 5 in Strain.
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

public final class MajorSupportRule extends AbstractAuctionRule {
    public MajorSupportRule(Auction auction, Hand hand) {
        super(auction, hand);
    }

    // Adds the aces shown by the step response to the aces held
    private final int countAces() {
        int aces = getHand().countAces();
        // A clubs reply reads as 4 when the hand has no ace, else as the hand's own count.
        // Example: one ace held and a hearts reply gives 3; two held and a clubs reply gives 2.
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
        // Returns the first suit in getAll order that is neither the opening suit nor the reply's
        // suit, or null if none qualifies.
        for (Suit suit : Suit.Companion.getAll()) {
            if (!Objects.equals(suit, getOpeningBid().getSuit()) && !Objects.equals(suit, getPartnerRebid().getSuit())) {
                return suit;
            }
        }
        return null;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && getOpeningBid().getOrder() == 0
                && Objects.equals(getResponseBid().getSuit(), Strain.Companion.getInstance())
                && getResponseBid().getLevel() == 4;
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator evaluation = new TrumpHandEvaluator(getHand(), getPartnerRebid());
        int aces = countAces();
        Bid call = null;
        // The five-level call in the other suit is only a fallback. It is replaced by five of the
        // opening suit when support is long enough (three cards in a major, five in a minor), and
        // by a pass when the reply already equals that bid.
        if (aces >= 0 && countAces() <= 2) {
            if (getAuction().isValidBid(new Bid(5, findOtherSuit(), 0))) {
                call = new Bid(5, findOtherSuit(), 0);
            }
            if (getOpeningBid().getSuit().isMajor()) {
                if (getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 3) {
                    call = new Bid(5, getOpeningBid().getSuit(), 0);
                    if (getPartnerRebid().equals(new Bid(5, getOpeningBid().getSuit(), 0))) {
                        call = new PassBid();
                    }
                    return call;
                }
            }
            if (getOpeningBid().getSuit().isMinor()) {
                if (getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 5) {
                    call = new Bid(5, getOpeningBid().getSuit(), 0);
                    if (getPartnerRebid().equals(new Bid(5, getOpeningBid().getSuit(), 0))) {
                        call = new PassBid();
                    }
                }
            }
        } else if (countAces() != 3 && (countAces() != 4 || evaluation.getHighCardPoints() >= 23)) {
            if (countAces() == 4 && evaluation.getHighCardPoints() >= 23) {
                call = new Bid(5, Strain.Companion.getInstance(), 5);
            }
        } else {
            // Three aces, or four with fewer than 23 high-card points: 6 in Strain, unless the
            // opening suit has three-card major or five-card minor support.
            call = new Bid(6, Strain.Companion.getInstance(), 0);
            if (getOpeningBid().getSuit().isMajor()) {
                if (getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 3) {
                    return new Bid(6, getOpeningBid().getSuit(), 0);
                }
            }
            if (getOpeningBid().getSuit().isMinor()) {
                if (getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 5) {
                    call = new Bid(6, getOpeningBid().getSuit(), 0);
                }
            }
        }
        return call;
    }
}
