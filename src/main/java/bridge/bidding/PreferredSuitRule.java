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

public final class PreferredSuitRule extends AbstractResponseRule {
    public PreferredSuitRule(Auction auction, Hand hand) {
        super(auction, hand);
    }

    // Adds the aces shown by the step response to the aces held
    private final int countAces() {
        int aces = getHand().getAceCount();
        if (Objects.equals(getPartnerRebid().getStrain(), Clubs.Companion.getInstance())) {
            aces = getHand().getAceCount() != 0 ? getHand().getAceCount() : 4;
        } else if (Objects.equals(getPartnerRebid().getStrain(), Diamonds.Companion.getInstance())) {
            aces = getHand().getAceCount() + 1;
        } else if (Objects.equals(getPartnerRebid().getStrain(), Hearts.Companion.getInstance())) {
            aces = getHand().getAceCount() + 2;
        } else if (Objects.equals(getPartnerRebid().getStrain(), Spades.Companion.getInstance())) {
            aces = getHand().getAceCount() + 3;
        }
        return aces;
    }

    private final Suit findOtherSuit() {
        for (Suit suit : Suit.Companion.getAll()) {
            if (!Objects.equals(suit, getOwnOpening().getStrain()) && !Objects.equals(suit, getPartnerResponse().getStrain())
                    && !Objects.equals(suit, getPartnerRebid().getStrain())) {
                return suit;
            }
        }
        return null;
    }

    private final boolean isAboveTwoLevel() {
        Bid twoLevel = new Bid(2, getOwnOpening().getStrain(), 0);
        return getPartnerResponse().isHigherThan(twoLevel);
    }

    @Override
    protected boolean isApplicable() {
        if (super.isApplicable() && getOwnOpening().getOrder() == 0) {
            if (getPartnerResponse().getStrain().isSuit()
                    && !Objects.equals(getPartnerResponse().getStrain(), getOwnOpening().getStrain()) && isAboveTwoLevel()
                    && Objects.equals(getOwnRebid().getStrain(), NoTrump.Companion.getInstance())
                    && getOwnRebid().getLevel() == 4) {
                if (getPartnerRebid().getStrain().isSuit()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator evaluation = new HandEvaluator2(getHand(), getPartnerRebid());
        Bid call = null;
        if (countAces() >= 0 && countAces() <= 2) {
            if (findOtherSuit() != null && getAuction().isValid(new Bid(5, findOtherSuit(), 0))) {
                call = new Bid(5, findOtherSuit(), 1);
            }
            if (getHand().getSuitLength(getPartnerResponse().getStrain().getSuit()) >= 3) {
                call = new Bid(5, getPartnerResponse().getStrain(), 0);
                if (getPartnerRebid().equals(new Bid(5, getPartnerResponse().getStrain(), 0))) {
                    call = new PassBid();
                }
            } else if (getHand().getSuitLength(getOwnOpening().getStrain().getSuit()) >= 6) {
                call = new Bid(5, getOwnOpening().getStrain(), 0);
                if (getPartnerRebid().equals(new Bid(5, getOwnOpening().getStrain(), 0))) {
                    call = new PassBid();
                }
            }
        } else if (countAces() != 3 && (countAces() != 4 || evaluation.getHighCardPoints() >= 18)) {
            if (countAces() == 4 && evaluation.getHighCardPoints() >= 18) {
                call = new Bid(5, NoTrump.Companion.getInstance(), 5);
            }
        } else {
            call = new Bid(6, NoTrump.Companion.getInstance(), 0);
            if (getHand().getSuitLength(getPartnerResponse().getStrain().getSuit()) >= 3) {
                call = new Bid(6, getPartnerResponse().getStrain(), 0);
            } else if (getHand().getSuitLength(getOwnOpening().getStrain().getSuit()) >= 6) {
                call = new Bid(6, getOwnOpening().getStrain(), 0);
            }
        }
        return call;
    }
}
