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
        if (Objects.equals(getLastCall().getStrain(), Clubs.Companion.getInstance())) {
            aces = getHand().getAceCount() != 0 ? getHand().getAceCount() : 4;
        } else if (Objects.equals(getLastCall().getStrain(), Diamonds.Companion.getInstance())) {
            aces = getHand().getAceCount() + 1;
        } else if (Objects.equals(getLastCall().getStrain(), Hearts.Companion.getInstance())) {
            aces = getHand().getAceCount() + 2;
        } else if (Objects.equals(getLastCall().getStrain(), Spades.Companion.getInstance())) {
            aces = getHand().getAceCount() + 3;
        }
        return aces;
    }

    private final Suit findOtherSuit() {
        for (Suit suit : Suit.Companion.getAll()) {
            if (!Objects.equals(suit, getFirstCall().getStrain()) && !Objects.equals(suit, getLastCall().getStrain())) {
                return suit;
            }
        }
        return null;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && getFirstCall().getOrder() == 0
                && Objects.equals(getSecondCall().getStrain(), NoTrump.Companion.getInstance())
                && getSecondCall().getLevel() == 4;
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator evaluation = new HandEvaluator2(getHand(), getLastCall());
        int aces = countAces();
        Bid call = null;
        if (aces >= 0 && countAces() <= 2) {
            if (getAuction().isValid(new Bid(5, findOtherSuit(), 0))) {
                call = new Bid(5, findOtherSuit(), 0);
            }
            if (getFirstCall().getStrain().isMajor()) {
                if (getHand().getSuitLength(getFirstCall().getStrain().getSuit()) >= 3) {
                    call = new Bid(5, getFirstCall().getStrain(), 0);
                    if (getLastCall().equals(new Bid(5, getFirstCall().getStrain(), 0))) {
                        call = new PassBid();
                    }
                    return call;
                }
            }
            if (getFirstCall().getStrain().isMinor()) {
                if (getHand().getSuitLength(getFirstCall().getStrain().getSuit()) >= 5) {
                    call = new Bid(5, getFirstCall().getStrain(), 0);
                    if (getLastCall().equals(new Bid(5, getFirstCall().getStrain(), 0))) {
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
            if (getFirstCall().getStrain().isMajor()) {
                if (getHand().getSuitLength(getFirstCall().getStrain().getSuit()) >= 3) {
                    return new Bid(6, getFirstCall().getStrain(), 0);
                }
            }
            if (getFirstCall().getStrain().isMinor()) {
                if (getHand().getSuitLength(getFirstCall().getStrain().getSuit()) >= 5) {
                    call = new Bid(6, getFirstCall().getStrain(), 0);
                }
            }
        }
        return call;
    }
}
