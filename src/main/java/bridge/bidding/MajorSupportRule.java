package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator2;
import bidding2.HandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import java.util.Objects;
import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.NoTrump;
import bidding.Spades;
import bidding.Suit;

public final class MajorSupportRule extends AbstractAuctionRule {
    public MajorSupportRule(Auction auction, Hand hand) {
        super(auction, hand);
    }

    // Adds the aces shown by the step response to the aces held
    private final int countAces() {
        int aces = getHand().getAceCount();
        if (Objects.equals(getRebid().getStrain(), Clubs.Companion.getInstance())) {
            aces = getHand().getAceCount() != 0 ? getHand().getAceCount() : 4;
        } else if (Objects.equals(getRebid().getStrain(), Diamonds.Companion.getInstance())) {
            aces = getHand().getAceCount() + 1;
        } else if (Objects.equals(getRebid().getStrain(), Hearts.Companion.getInstance())) {
            aces = getHand().getAceCount() + 2;
        } else if (Objects.equals(getRebid().getStrain(), Spades.Companion.getInstance())) {
            aces = getHand().getAceCount() + 3;
        }
        return aces;
    }

    private final Suit findOtherSuit() {
        for (Suit suit : Suit.Companion.getAll()) {
            if (!Objects.equals(suit, getOpeningBid().getStrain()) && !Objects.equals(suit, getRebid().getStrain())) {
                return suit;
            }
        }
        return null;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && getOpeningBid().getOrder() == 0
                && Objects.equals(getResponseBid().getStrain(), NoTrump.Companion.getInstance())
                && getResponseBid().getLevel() == 4;
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator evaluation = new HandEvaluator2(getHand(), getRebid());
        int aces = countAces();
        Bid call = null;
        if (aces >= 0 && countAces() <= 2) {
            if (getAuction().isValid(new Bid(5, findOtherSuit(), 0))) {
                call = new Bid(5, findOtherSuit(), 0);
            }
            if (getOpeningBid().getStrain().isMajor()) {
                if (getHand().getSuitLength(getOpeningBid().getStrain().getSuit()) >= 3) {
                    call = new Bid(5, getOpeningBid().getStrain(), 0);
                    if (getRebid().equals(new Bid(5, getOpeningBid().getStrain(), 0))) {
                        call = new PassBid();
                    }
                    return call;
                }
            }
            if (getOpeningBid().getStrain().isMinor()) {
                if (getHand().getSuitLength(getOpeningBid().getStrain().getSuit()) >= 5) {
                    call = new Bid(5, getOpeningBid().getStrain(), 0);
                    if (getRebid().equals(new Bid(5, getOpeningBid().getStrain(), 0))) {
                        call = new PassBid();
                    }
                }
            }
        } else if (countAces() != 3 && (countAces() != 4 || evaluation.getHighCardPoints() >= 23)) {
            if (countAces() == 4 && evaluation.getHighCardPoints() >= 23) {
                call = new Bid(5, NoTrump.Companion.getInstance(), 5);
            }
        } else {
            call = new Bid(6, NoTrump.Companion.getInstance(), 0);
            if (getOpeningBid().getStrain().isMajor()) {
                if (getHand().getSuitLength(getOpeningBid().getStrain().getSuit()) >= 3) {
                    return new Bid(6, getOpeningBid().getStrain(), 0);
                }
            }
            if (getOpeningBid().getStrain().isMinor()) {
                if (getHand().getSuitLength(getOpeningBid().getStrain().getSuit()) >= 5) {
                    call = new Bid(6, getOpeningBid().getStrain(), 0);
                }
            }
        }
        return call;
    }
}
