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
        return super.isApplicable() && this.getFirstCall().getLevel() == 2 && Objects.equals(this.getFirstCall().getSuit(), Strain.holder.getSuit()) && this.getLastCall().hasSuit() && this.getLastCall().getLevel() == 3 && this.getLastCall().getSuit().equals(Clubs.constants.getSuit());
    }

    @Override
    protected Bid buildAction() {
        Bid res;
        if (getHand().countInSuit(Hearts.constants.getSuit()) >= 4) {
            res = new Bid(3, Hearts.constants.getSuit(), 0);
        } else {
            if (getHand().countInSuit(Spades.constants.getSuit()) >= 4) {
                res = new Bid(3, Spades.constants.getSuit(), 0);
            } else {
                res = new Bid(3, Diamonds.constants.getSuit(), 0);
            }
        }
        return res;
    }
}
