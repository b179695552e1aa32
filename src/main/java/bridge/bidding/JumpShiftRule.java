/*
 * Answers a 4-level Strain rebid that follows a one-level suit opening and a jump response, by
 * bidding a five-level suit chosen by the hand's ace count. isApplicable checks the auction
 * through the inherited opening, response and rebid getters. buildAction maps the ace count to one
 * of four suits.
 */
package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import java.util.Objects;
import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.Spades;

public final class JumpShiftRule extends AbstractAuctionRule {
    public JumpShiftRule(Auction auction, Hand hand) {
        super(auction, hand);
    }

    // The response is a suit bid higher than one level above the opening
    private final boolean isJumpShift() {
        // Example: an opening of 1♥ gives 2♥ as the yardstick, and a 3♣ response outranks it.
        Bid oneLevelHigher = new Bid(getOpeningBid().getLevel() + 1, getOpeningBid().getSuit(), 0);
        return getResponseBid().getSuit().isSuit() && getResponseBid().outranks(oneLevelHigher);
    }

    @Override
    protected boolean isApplicable() {
        if (super.isApplicable()) {
            if (getOpeningBid().getSuit().isSuit() && getOpeningBid().getLevel() == 1 && isJumpShift()
                    && Objects.equals(getPartnerRebid().getSuit(), Strain.Companion.getInstance())
                    && getPartnerRebid().getLevel() == 4) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        // Step responses: clubs 0 or 4 aces, diamonds 1, hearts 2, spades 3
        if (getHand().countAces() != 0 && getHand().countAces() != 4) {
            if (getHand().countAces() == 1) {
                return new Bid(5, Diamonds.Companion.getInstance(), 0);
            }
            if (getHand().countAces() == 2) {
                return new Bid(5, Hearts.Companion.getInstance(), 0);
            }
            if (getHand().countAces() == 3) {
                return new Bid(5, Spades.Companion.getInstance(), 0);
            }
            return null;
        }
        return new Bid(5, Clubs.Companion.getInstance(), 0);
    }
}
