package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.PassBid;
import solrerix.Hand;
import java.util.Objects;

/**
 * Slam rule after 2C followed by a 4NT and a 5NT ask that was answered in a suit.
 * Bids six or seven, in the older bid's suit or in clubs when the hand fits it.
 */
public final class ClubsTwoResponse extends BiddingRuleBase {
    public ClubsTwoResponse(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        boolean res = super.isApplicable() && this.getLatestBid().getSuit().equals(Clubs.constants.getSuit()) && this.getLatestBid().getLevel() == 2;
        if (res) {
            res = Objects.equals(this.getThirdBid().getSuit(), Strain.holder.getSuit()) && this.getThirdBid().getLevel() == 4 && Objects.equals(this.getFifthBid().getSuit(), Strain.holder.getSuit()) && this.getFifthBid().getLevel() == 5 && this.getFifthBid().getOrder() == 5 && this.getSixthBid().getSuit().isSupported();
        }
        return res;
    }

    @Override
    protected Bid buildAction() {
        Bid res = null;
        if (this.computeBidLevel() == 3) {
            res = new Bid(6, Strain.holder.getSuit(), 0);
            if (this.getOlderBid().getSuit().isSupported() && getHand().countInSuit(getOlderBid().getSuit().getSuit()) >= 3) {
                res = new Bid(6, getOlderBid().getSuit(), 0);
                if (this.getSixthBid().equals(new Bid(6, getOlderBid().getSuit(), 0))) {
                    res = new PassBid();
                }
            } else if (getHand().countInSuit(Clubs.constants.getSuit()) >= 6) {
                res = new Bid(6, Clubs.constants.getSuit(), 0);
                if (this.getSixthBid().equals(new Bid(6, Clubs.constants.getSuit(), 0))) {
                    res = new PassBid();
                }
            }
        } else if (this.computeBidLevel() == 4) {
            res = new Bid(7, Strain.holder.getSuit(), 0);
            if (this.getOlderBid().getSuit().isSupported() && getHand().countInSuit(getOlderBid().getSuit().getSuit()) >= 3) {
                res = new Bid(7, getOlderBid().getSuit(), 0);
            } else if (getHand().countInSuit(Clubs.constants.getSuit()) >= 6) {
                res = new Bid(7, Clubs.constants.getSuit(), 0);
            }
        }
        return res;
    }

    private int computeBidLevel() {
        int result = getHand().countKings();
        if (this.getSixthBid().getSuit().equals(Clubs.constants.getSuit())) {
            result = getHand().countKings() != 0 ? getHand().countKings() : 4;
        } else if (this.getSixthBid().getSuit().equals(Diamonds.constants.getSuit())) {
            result = getHand().countKings() + 1;
        } else if (this.getSixthBid().getSuit().equals(Hearts.constants.getSuit())) {
            result = getHand().countKings() + 2;
        } else if (this.getSixthBid().getSuit().equals(Spades.constants.getSuit())) {
            result = getHand().countKings() + 3;
        }
        return result;
    }
}
