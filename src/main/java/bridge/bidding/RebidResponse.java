/*
 * Picks the slam bid after a one-level opening when the first response was 4 Strain and the
 * responder's rebid was 5 Strain. countPartnershipKings adds the kings coded by the opener's third
 * bid to the hand's own; buildAction turns a total of three into a six-level bid and four into a
 * seven-level bid, in the opening suit when the hand supports it, else in Strain.
 */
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
 * Slam rule after a 4NT and 5NT asking sequence: bids six or seven, in the opening bid's suit
 * when the hand supports it, else in no trump.
 *
 */
public final class RebidResponse extends ThirdBidByResponder {
    public RebidResponse(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        boolean res = super.isApplicable() && this.getOpeningBid().isOneLevelBid();
        if (res) {
            res = Objects.equals(this.getFirstResponse().getSuit(), Strain.Companion.getInstance()) && this.getFirstResponse().getLevel() == 4 && Objects.equals(this.getResponderRebid().getSuit(), Strain.Companion.getInstance()) && this.getResponderRebid().getLevel() == 5;
        }
        return res;
    }

    @Override
    protected Bid buildAction() {
        Bid res = null;
        // A major opening needs three cards of support and a minor five; without them the Strain
        // bid stays. A total other than three or four leaves null.
        if (this.countPartnershipKings() == 3) {
            res = new Bid(6, Strain.Companion.getInstance(), 0);
            if (this.getOpeningBid().getSuit().isMajor() && getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 3) {
                res = new Bid(6, getOpeningBid().getSuit(), 0);
                // When the opener's third bid is already this exact contract, a repeat would not
                // outrank it, so the rule passes.
                if (this.getOpenerThirdBid().equals(new Bid(6, getOpeningBid().getSuit(), 0))) {
                    res = new PassBid();
                }
            } else if (this.getOpeningBid().getSuit().isMinor() && getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 5) {
                res = new Bid(6, getOpeningBid().getSuit(), 0);
                if (this.getOpenerThirdBid().equals(new Bid(6, getOpeningBid().getSuit(), 0))) {
                    res = new PassBid();
                }
            }
        } else if (this.countPartnershipKings() == 4) {
            res = new Bid(7, Strain.Companion.getInstance(), 0);
            if (this.getOpeningBid().getSuit().isMajor() && getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 3) {
                res = new Bid(7, getOpeningBid().getSuit(), 0);
            } else if (this.getOpeningBid().getSuit().isMinor() && getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 5) {
                res = new Bid(7, getOpeningBid().getSuit(), 0);
            }
        }
        return res;
    }

    /**
     * Decodes the suit of the opener's third bid on the scale JumpShiftResponse bids: clubs as
     * none or four (four only when this hand holds none), diamonds one, hearts two, spades three;
     * any other strain adds nothing. Example: two kings here and a 6D answer give 3, a six-level
     * contract.
     */
    private int countPartnershipKings() {
        int result = getHand().countKings();
        if (Objects.equals(this.getOpenerThirdBid().getSuit(), Clubs.Companion.getInstance())) {
            result = getHand().countKings() != 0 ? getHand().countKings() : 4;
        } else if (Objects.equals(this.getOpenerThirdBid().getSuit(), Diamonds.Companion.getInstance())) {
            result = getHand().countKings() + 1;
        } else if (Objects.equals(this.getOpenerThirdBid().getSuit(), Hearts.Companion.getInstance())) {
            result = getHand().countKings() + 2;
        } else if (Objects.equals(this.getOpenerThirdBid().getSuit(), Spades.Companion.getInstance())) {
            result = getHand().countKings() + 3;
        }
        return result;
    }
}
