/*
 * Replies with a five-level bid that shows how many kings the hand holds. It applies only when the
 * own opening was notrump, partner responded 4 clubs and partner then rebid 5 clubs with order 5.
 * The count maps as 0 or 4 to 5 diamonds, 1 to 5 hearts, 2 to 5 spades and 3 to 5NT.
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

// Shows the number of kings with a five-level bid
public final class SignOffConvention extends AbstractResponseRule {
    public SignOffConvention(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        boolean applicable = false;
        if(super.isApplicable()) {
            if (Objects.equals(getOwnOpening().getSuit(), Strain.Companion.getInstance())) {
                // The response and rebid checks are nested, so every one of them must hold for
                // applicable to become true.
                if (Objects.equals(getPartnerResponse().getSuit(), Clubs.Companion.getInstance()) && getPartnerResponse().getLevel() == 4)
                    if (Objects.equals(getPartnerRebid().getSuit(), Clubs.Companion.getInstance()) && getPartnerRebid().getLevel() == 5
                            && getPartnerRebid().getOrder() == 5)
                        applicable = true;
            }
        }
        return applicable;
    }

    @Override
    protected Bid buildAction() {
        Bid res = null;
        // Zero and four kings share the same reply; a count outside 0–4 leaves the result null.
        if(getHand().countKings() == 0 || getHand().countKings() == 4)
            res = new Bid(5, Diamonds.Companion.getInstance(), 0);
        else if(getHand().countKings() == 1)
            res = new Bid(5, Hearts.Companion.getInstance(), 0);
        else if(getHand().countKings() == 2)
            res = new Bid(5, Spades.Companion.getInstance(), 0);
        else if(getHand().countKings() == 3)
            res = new Bid(5, Strain.Companion.getInstance(), 0);
        return res;
    }
}
