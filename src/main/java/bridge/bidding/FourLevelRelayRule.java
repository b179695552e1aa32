/*
 * Answers partner's four-level Clubs bid, made after a Strain opening, with a four-level bid that
 * encodes how many aces this hand holds. isApplicable first applies the inherited checks and then
 * narrows the auction to that one sequence, and buildAction maps the ace count to a strain.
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
import kotlin.jvm.internal.Intrinsics;

public final class FourLevelRelayRule extends AbstractRebidRule {

    public FourLevelRelayRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }

    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!Intrinsics.areEqual(getOpeningBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (!this.getPartnerResponse().hasSuit()) return false;
        if (this.getPartnerResponse().getLevel() != 4) return false;
        if (this.getPartnerResponse().getOrder() !=4) return false;
        return Intrinsics.areEqual(this.getPartnerResponse().getSuit(), Clubs.Companion.getInstance());

    }
    @Override
    protected Bid buildAction(){
        // Zero and four aces share the Diamonds answer, so a hand with all 4 aces bids 4 Diamonds
        // exactly as a hand with none does.
        if (getHand().countAces() == 0 || getHand().countAces() == 4){
            return new Bid(4, Diamonds.Companion.getInstance(), 0);
        }
        if (getHand().countAces() == 1){
            return new Bid(4, Hearts.Companion.getInstance(), 0);
        }
        if (getHand().countAces() == 2){
            return new Bid(4, Spades.Companion.getInstance(), 0);
        }
        if (getHand().countAces() == 3){
            return new Bid(4, Strain.Companion.getInstance(), 0);
        }
        // Reached only if countAces returns a value outside 0 to 4, and the caller then gets null.
        return null;
    }
}
