/*
 * Decides the opener's slam bid after a 2C opening, a 4 Strain rebid and a 5 Strain third bid that
 * partner answered in a suit. isApplicable reads the six partnership bids through BiddingRuleBase
 * and checks that shape. buildAction then adds the kings shown by partner's answer to the hand's
 * own kings and picks the six or seven level from the total, in the first response's suit, in
 * clubs or in Strain.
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
 * Slam rule after 2C followed by a 4NT and a 5NT ask that was answered in a suit.
 * Bids six or seven, in the response's suit or in clubs when the hand fits it.
 */
public final class ClubsTwoResponse extends BiddingRuleBase {
    public ClubsTwoResponse(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        // The base check fills the six bid fields; the && stops the opening checks from running on
        // the Pass defaults when it fails.
        boolean res = super.isApplicable() && this.getOpeningBid().getSuit().equals(Clubs.Companion.getInstance()) && this.getOpeningBid().getLevel() == 2;
        if (res) {
            // The last test needs partner's answer to be in a real suit, which is what
            // countPartnershipKings decodes.
            res = Objects.equals(this.getOpenerRebid().getSuit(), Strain.Companion.getInstance()) && this.getOpenerRebid().getLevel() == 4 && Objects.equals(this.getOpenerThirdBid().getSuit(), Strain.Companion.getInstance()) && this.getOpenerThirdBid().getLevel() == 5 && this.getOpenerThirdBid().getOrder() == 5 && this.getResponderThirdBid().getSuit().isSuit();
        }
        return res;
    }

    @Override
    protected Bid buildAction() {
        Bid res = null;
        // A total of three kings gives a six-level contract with Strain as the default, replaced
        // below by a suit the hand fits; a total other than three or four leaves null.
        if (this.countPartnershipKings() == 3) {
            res = new Bid(6, Strain.Companion.getInstance(), 0);
            if (this.getFirstResponse().getSuit().isSuit() && getHand().countInSuit(getFirstResponse().getSuit().getSuit()) >= 3) {
                res = new Bid(6, getFirstResponse().getSuit(), 0);
                // If partner already bid this exact contract, repeating it would not outrank it,
                // so the rule passes instead.
                if (this.getResponderThirdBid().equals(new Bid(6, getFirstResponse().getSuit(), 0))) {
                    res = new PassBid();
                }
            } else if (getHand().countInSuit(Clubs.Companion.getInstance()) >= 6) {
                res = new Bid(6, Clubs.Companion.getInstance(), 0);
                if (this.getResponderThirdBid().equals(new Bid(6, Clubs.Companion.getInstance(), 0))) {
                    res = new PassBid();
                }
            }
        } else if (this.countPartnershipKings() == 4) {
            res = new Bid(7, Strain.Companion.getInstance(), 0);
            if (this.getFirstResponse().getSuit().isSuit() && getHand().countInSuit(getFirstResponse().getSuit().getSuit()) >= 3) {
                res = new Bid(7, getFirstResponse().getSuit(), 0);
            } else if (getHand().countInSuit(Clubs.Companion.getInstance()) >= 6) {
                res = new Bid(7, Clubs.Companion.getInstance(), 0);
            }
        }
        return res;
    }

    /**
     * Reads partner's six-level answer as a king count and adds the hand's kings: clubs means none
     * or four (four only when this hand holds none), diamonds one, hearts two, spades three.
     * Example: one king in hand and a 6H answer give 1 + 2 = 3, so buildAction picks the six
     * level.
     */
    private int countPartnershipKings() {
        int result = getHand().countKings();
        if (this.getResponderThirdBid().getSuit().equals(Clubs.Companion.getInstance())) {
            result = getHand().countKings() != 0 ? getHand().countKings() : 4;
        } else if (this.getResponderThirdBid().getSuit().equals(Diamonds.Companion.getInstance())) {
            result = getHand().countKings() + 1;
        } else if (this.getResponderThirdBid().getSuit().equals(Hearts.Companion.getInstance())) {
            result = getHand().countKings() + 2;
        } else if (this.getResponderThirdBid().getSuit().equals(Spades.Companion.getInstance())) {
            result = getHand().countKings() + 3;
        }
        return result;
    }
}
