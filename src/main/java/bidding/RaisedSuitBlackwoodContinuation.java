package bidding;

import bidding2.Auction;
import auction.Call;
import auction.ContractEvaluation;
import auction.Evaluation;
import auction.Pass;
import solrerix.Hand;
import java.util.Objects;
import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.NoTrump;
import bidding.Spades;
import bidding.Suit;

public final class RaisedSuitBlackwoodContinuation extends FourCallStrategy {
    public RaisedSuitBlackwoodContinuation(Auction auction, Hand hand) {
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
            if (!Objects.equals(suit, getFirstCall().getStrain())) {
                return suit;
            }
        }
        return null;
    }

    @Override
    protected boolean isCompatible() {
        if (super.isCompatible() && getFirstCall().isNatural()
                && Objects.equals(getSecondCall().getStrain(), getFirstCall().getStrain())
                && getSecondCall().getLevel() == 3
                && Objects.equals(getThirdCall().getStrain(), NoTrump.Companion.getInstance())
                && getThirdCall().getLevel() == 4) {
            if (getLastCall().getStrain().isSuit()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Call suggestCall() {
        Evaluation evaluation = new ContractEvaluation(getHand(), getLastCall());
        Call call;
        if (countAces() >= 0 && countAces() <= 2) {
            if (getAuction().isValid(new Call(5, getFirstCall().getStrain(), 0))) {
                call = new Call(5, getFirstCall().getStrain(), 0);
                if (getLastCall().equals(new Call(5, getFirstCall().getStrain(), 0))) {
                    call = new Pass();
                }
            } else {
                call = new Call(5, findOtherSuit(), 1);
            }
        } else {
            call = countAces() != 3 && (countAces() != 4 || evaluation.getHighCardPoints() >= 24)
                    ? countAces() == 4 && evaluation.getHighCardPoints() >= 24
                            ? new Call(5, NoTrump.Companion.getInstance(), 5) : null
                    : new Call(6, getFirstCall().getStrain(), 0);
        }
        return call;
    }
}
