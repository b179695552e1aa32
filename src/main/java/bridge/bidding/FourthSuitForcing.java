/*
 * Chooses the 2 Strain opener's next bid after partner's three-level diamond or heart bid.
 * isApplicable checks that auction shape, getTransferSuit maps partner's suit one step up, and
 * buildAction bids that suit at the three level with three or more cards in it, otherwise 3
 * Strain.
 */
package bridge.bidding;

import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import java.util.Objects;

/**
 * After 2NT and a 3D or 3H bid, shows three cards in the next higher suit, else bids 3NT.
 */
public final class FourthSuitForcing extends AbstractRebidRule {
    public FourthSuitForcing(Auction a, Hand h) {
        super(a, h);
    }

    /** The suit just above partner's diamond or heart response, else null. */
    private Suit getTransferSuit() {
        // Any suit other than diamonds or hearts leaves null, which buildAction tests before
        // counting cards.
        Suit res = null;
        if (this.getPartnerResponse().getSuit().equals(Diamonds.Companion.getInstance())) {
            res = Hearts.Companion.getInstance();
        } else if (this.getPartnerResponse().getSuit().equals(Hearts.Companion.getInstance())) {
            res = Spades.Companion.getInstance();
        }
        return res;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable() && this.getOpeningBid().getLevel() == 2 && Objects.equals(this.getOpeningBid().getSuit(), Strain.Companion.getInstance()) && this.getPartnerResponse().hasSuit() && this.getPartnerResponse().getLevel() == 3 && (this.getPartnerResponse().getSuit().equals(Diamonds.Companion.getInstance()) || this.getPartnerResponse().getSuit().equals(Hearts.Companion.getInstance()));
    }

    @Override
    protected Bid buildAction() {
        Bid res = new Bid(3, Strain.Companion.getInstance(), 3);
        // Example: partner bid 3D and the hand holds three hearts, so 3H replaces the 3 Strain
        // default; with two hearts the default stands.
        if (this.getTransferSuit() != null && this.getHand().countInSuit(this.getTransferSuit()) >= 3) {
            res = new Bid(3, getTransferSuit(), 2);
        }
        return res;
    }
}
