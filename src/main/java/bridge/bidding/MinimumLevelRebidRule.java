/*
 * Rebids after a one-level Strain opening answered by 2♣, showing a four-card major at the two
 * level or bidding 2♦ without one. isApplicable adds this auction test to the inherited
 * opening-and-response check.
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

public final class MinimumLevelRebidRule extends AbstractRebidRule {
    public MinimumLevelRebidRule(Auction auction, Hand hand) {
        super(auction, hand);
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && getOpeningBid().getLevel() == 1
                && Objects.equals(getOpeningBid().getSuit(), Strain.Companion.getInstance())
                && getPartnerResponse().hasSuit() && getPartnerResponse().getLevel() == 2
                && Objects.equals(getPartnerResponse().getSuit(), Clubs.Companion.getInstance());
    }

    @Override
    protected Bid buildAction() {
        Bid call;
        // Hearts are checked first, so a hand with four cards in both majors bids 2♥. 2♦ covers
        // hands with neither.
        if (getHand().countInSuit(Hearts.Companion.getInstance()) >= 4) {
            call = new Bid(2, Hearts.Companion.getInstance(), 0);
        } else {
            call = getHand().countInSuit(Spades.Companion.getInstance()) >= 4
                    ? new Bid(2, Spades.Companion.getInstance(), 0)
                    : new Bid(2, Diamonds.Companion.getInstance(), 0);
        }
        return call;
    }
}
