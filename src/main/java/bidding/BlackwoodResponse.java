package bidding;

import bidding2.Auction;
import auction.Call;
import solrerix.Hand;
import java.util.Objects;
import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.NoTrump;
import bidding.Spades;

public final class BlackwoodResponse extends ThreeCallStrategy {
    public BlackwoodResponse(Auction auction, Hand hand) {
        super(auction, hand);
    }

    // The second call is a suit bid higher than one level above the first call
    private final boolean isJumpShift() {
        Call oneLevelHigher = new Call(getFirstCall().getLevel() + 1, getFirstCall().getStrain(), 0);
        return getSecondCall().getStrain().isSuit() && getSecondCall().isHigherThan(oneLevelHigher);
    }

    @Override
    protected boolean isCompatible() {
        if (super.isCompatible()) {
            if (getFirstCall().getStrain().isSuit() && getFirstCall().getLevel() == 1 && isJumpShift()
                    && Objects.equals(getLastCall().getStrain(), NoTrump.Companion.getInstance())
                    && getLastCall().getLevel() == 4) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Call suggestCall() {
        // Step responses: clubs 0 or 4 aces, diamonds 1, hearts 2, spades 3
        if (getHand().getAceCount() != 0 && getHand().getAceCount() != 4) {
            if (getHand().getAceCount() == 1) {
                return new Call(5, Diamonds.Companion.getInstance(), 0);
            }
            if (getHand().getAceCount() == 2) {
                return new Call(5, Hearts.Companion.getInstance(), 0);
            }
            if (getHand().getAceCount() == 3) {
                return new Call(5, Spades.Companion.getInstance(), 0);
            }
            return null;
        }
        return new Call(5, Clubs.Companion.getInstance(), 0);
    }
}
