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
 * Slam rule after a 4NT and 5NT asking sequence: bids six or seven, in the first bid's suit
 * when the hand supports it, else in no trump.
 *
 */
public final class RebidResponse extends ThirdBidByResponder {
    public RebidResponse(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        boolean res = super.isApplicable() && this.getFirstBid().isOneLevelBid();
        if (res) {
            res = Objects.equals(this.getThirdBid().getSuit(), Strain.Companion.getInstance()) && this.getThirdBid().getLevel() == 4 && Objects.equals(this.getSecondBid().getSuit(), Strain.Companion.getInstance()) && this.getSecondBid().getLevel() == 5;
        }
        return res;
    }

    @Override
    protected Bid buildAction() {
        Bid res = null;
        if (this.computeBidLevel() == 3) {
            res = new Bid(6, Strain.Companion.getInstance(), 0);
            if (this.getFirstBid().getSuit().isMajor() && getHand().countInSuit(getFirstBid().getSuit().getSuit()) >= 3) {
                res = new Bid(6, getFirstBid().getSuit(), 0);
                if (this.getLastBid().equals(new Bid(6, getFirstBid().getSuit(), 0))) {
                    res = new PassBid();
                }
            } else if (this.getFirstBid().getSuit().isMinor() && getHand().countInSuit(getFirstBid().getSuit().getSuit()) >= 5) {
                res = new Bid(6, getFirstBid().getSuit(), 0);
                if (this.getLastBid().equals(new Bid(6, getFirstBid().getSuit(), 0))) {
                    res = new PassBid();
                }
            }
        } else if (this.computeBidLevel() == 4) {
            res = new Bid(7, Strain.Companion.getInstance(), 0);
            if (this.getFirstBid().getSuit().isMajor() && getHand().countInSuit(getFirstBid().getSuit().getSuit()) >= 3) {
                res = new Bid(7, getFirstBid().getSuit(), 0);
            } else if (this.getFirstBid().getSuit().isMinor() && getHand().countInSuit(getFirstBid().getSuit().getSuit()) >= 5) {
                res = new Bid(7, getFirstBid().getSuit(), 0);
            }
        }
        return res;
    }

    private int computeBidLevel() {
        int result = getHand().countKings();
        if (Objects.equals(this.getLastBid().getSuit(), Clubs.Companion.getInstance())) {
            result = getHand().countKings() != 0 ? getHand().countKings() : 4;
        } else if (Objects.equals(this.getLastBid().getSuit(), Diamonds.Companion.getInstance())) {
            result = getHand().countKings() + 1;
        } else if (Objects.equals(this.getLastBid().getSuit(), Hearts.Companion.getInstance())) {
            result = getHand().countKings() + 2;
        } else if (Objects.equals(this.getLastBid().getSuit(), Spades.Companion.getInstance())) {
            result = getHand().countKings() + 3;
        }
        return result;
    }
}
