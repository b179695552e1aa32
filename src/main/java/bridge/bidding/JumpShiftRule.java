package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import java.util.Objects;
import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.NoTrump;
import bidding.Spades;

public final class JumpShiftRule extends AbstractAuctionRule {
    public JumpShiftRule(Auction auction, Hand hand) {
        super(auction, hand);
    }

    // The response is a suit bid higher than one level above the opening
    private final boolean isJumpShift() {
        Bid oneLevelHigher = new Bid(getOpeningBid().getLevel() + 1, getOpeningBid().getStrain(), 0);
        return getResponseBid().getStrain().isSuit() && getResponseBid().isHigherThan(oneLevelHigher);
    }

    @Override
    protected boolean isApplicable() {
        if (super.isApplicable()) {
            if (getOpeningBid().getStrain().isSuit() && getOpeningBid().getLevel() == 1 && isJumpShift()
                    && Objects.equals(getRebid().getStrain(), NoTrump.Companion.getInstance())
                    && getRebid().getLevel() == 4) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        // Step responses: clubs 0 or 4 aces, diamonds 1, hearts 2, spades 3
        if (getHand().getAceCount() != 0 && getHand().getAceCount() != 4) {
            if (getHand().getAceCount() == 1) {
                return new Bid(5, Diamonds.Companion.getInstance(), 0);
            }
            if (getHand().getAceCount() == 2) {
                return new Bid(5, Hearts.Companion.getInstance(), 0);
            }
            if (getHand().getAceCount() == 3) {
                return new Bid(5, Spades.Companion.getInstance(), 0);
            }
            return null;
        }
        return new Bid(5, Clubs.Companion.getInstance(), 0);
    }
}
