/*
 * Answers partner's 3C after a 2 Strain opening by naming a four-card major at the three level, or
 * 3D when the hand holds neither. isApplicable checks the opening and the response; buildAction
 * tests the majors in a fixed order.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import java.util.Objects;

/**
 * Answers a 3C bid after 2NT: shows four hearts or four spades, else bids 3D.
 *
 */
public final class NoTrumpStaymanResponse extends AbstractRebidRule {
    public NoTrumpStaymanResponse(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && this.getOpeningBid().getLevel() == 2 && Objects.equals(this.getOpeningBid().getSuit(), Strain.Companion.getInstance()) && this.getPartnerResponse().hasSuit() && this.getPartnerResponse().getLevel() == 3 && this.getPartnerResponse().getSuit().equals(Clubs.Companion.getInstance());
    }

    @Override
    protected Bid buildAction() {
        Bid res;
        // Hearts are tested first, so a hand with four cards in both majors bids 3H, and 3S shows
        // four spades without four hearts.
        if (getHand().countInSuit(Hearts.Companion.getInstance()) >= 4) {
            res = new Bid(3, Hearts.Companion.getInstance(), 0);
        } else {
            if (getHand().countInSuit(Spades.Companion.getInstance()) >= 4) {
                res = new Bid(3, Spades.Companion.getInstance(), 0);
            } else {
                res = new Bid(3, Diamonds.Companion.getInstance(), 0);
            }
        }
        return res;
    }
}
