/*
 * Answers partner's 4 Strain then 5 Strain ask after a one-level opening with a six-level bid
 * whose suit codes the hand's king count. The countPartnershipKings methods in RebidResponse and
 * ClubsTwoResponse decode this same scale.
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
 * Answers a 4NT then 5NT ask with a six level bid that shows the number of kings.
 *
 */
public final class JumpShiftResponse extends ThirdBidByResponder {
    public JumpShiftResponse(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        boolean res = super.isApplicable() && this.getOpeningBid().isOneLevelBid();
        if (res) {
            res = Objects.equals(this.getOpenerRebid().getSuit(), Strain.Companion.getInstance()) && this.getOpenerRebid().getLevel() == 4 && Objects.equals(this.getOpenerThirdBid().getSuit(), Strain.Companion.getInstance()) && this.getOpenerThirdBid().getLevel() == 5;
        }
        return res;
    }

    @Override
    protected Bid buildAction() {
        Bid res;
        // None and four kings share 6C; the asker tells them apart by its own kings, reading 6C as
        // four only when it holds none. Any count outside zero to four leaves null.
        if (getHand().countKings() == 0 || getHand().countKings() == 4) {
            res = new Bid(6, Clubs.Companion.getInstance(), 0);
        } else if (getHand().countKings() == 1) {
            res = new Bid(6, Diamonds.Companion.getInstance(), 0);
        } else if (getHand().countKings() == 2) {
            res = new Bid(6, Hearts.Companion.getInstance(), 0);
        } else if(getHand().countKings() == 3) {
            res = new Bid(6, Spades.Companion.getInstance(), 0);
        } else {
            res = null;
        }
        return res;
    }

}
