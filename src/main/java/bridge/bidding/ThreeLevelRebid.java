/*
 * Picks the slam bid after a 2C or one-level opening when the opener asked with 4C and then 5C.
 * countPartnershipKings decodes partner's answer and adds the hand's kings; a total of three gives
 * six and four gives seven, in the hand's longest suit when it holds six or more cards, else in
 * Strain.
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
 * Slam rule after a 4C and 5C asking sequence: bids six or seven, in the longest suit
 * when it holds six or more cards, else in no trump.
 */
public final class ThreeLevelRebid extends BiddingRuleBase{
    public ThreeLevelRebid(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        boolean res = super.isApplicable() && this.isTwoClubsOrOneLevelOpening();
        if (res) {
            res = Objects.equals(this.getOpenerRebid().getSuit(), Clubs.Companion.getInstance()) && this.getOpenerRebid().getLevel() == 4 && Objects.equals(this.getOpenerThirdBid().getSuit(), Clubs.Companion.getInstance()) && this.getOpenerThirdBid().getLevel() == 5 && this.getOpenerThirdBid().getOrder() == 5;
        }
        return res;
    }

    @Override
    protected Bid buildAction() {
        Bid res = null;
        if (this.countPartnershipKings() == 3) {
            res = new Bid(6, Strain.Companion.getInstance(), 0);
            // The longest suit needs six or more cards to replace the Strain default; totals other
            // than three or four leave null.
            if (getHand().getLongestSuitLength() >= 6) {
                res = new Bid(6, getHand().getLongestSuit(), 0);
            }
        } else if (this.countPartnershipKings() == 4) {
            res = new Bid(7, Strain.Companion.getInstance(), 0);
            if (getHand().getLongestSuitLength() >= 6) {
                res = new Bid(7, getHand().getLongestSuit(), 0);
            }
        }
        return res;
    }

    /**
     * The scale sits one strain above the one in ClubsTwoResponse: diamonds means none or four
     * (four only when this hand holds none), hearts one, spades two, Strain three; clubs or
     * anything else adds nothing. Example: one king here and a 6S answer give 1 + 2 = 3.
     */
    private int countPartnershipKings() {
        int result = getHand().countKings();
        if (this.getResponderThirdBid().getSuit().equals(Diamonds.Companion.getInstance())) {
            result = getHand().countKings() != 0 ? getHand().countKings() : 4;
        } else if (this.getResponderThirdBid().getSuit().equals(Hearts.Companion.getInstance())) {
            result = getHand().countKings() + 1;
        } else if (this.getResponderThirdBid().getSuit().equals(Spades.Companion.getInstance())) {
            result = getHand().countKings() + 2;
        } else if (this.getResponderThirdBid().getSuit().equals(Strain.Companion.getInstance())) {
            result = getHand().countKings() + 3;
        }
        return result;
    }

    private boolean isTwoClubsOrOneLevelOpening() {
        // && binds tighter than ||, so this reads as a 2C opening or any one-level opening.
        return this.getOpeningBid().getSuit().equals(Clubs.Companion.getInstance()) && this.getOpeningBid().getLevel() == 2 || this.getOpeningBid().isOneLevelBid();
    }
}
