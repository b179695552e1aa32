/*
 * Answers partner's four-level Strain response to a Strain opening with six Strain when this
 * hand's high card points equal an exact value set by the opening level: 17 at level 1, 21 at
 * level 2 and 27 at level 3.
 */
package bridge.bidding;

import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class SupportRule extends AbstractRebidRule {
    public SupportRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!Intrinsics.areEqual(getOpeningBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (!getPartnerResponse().hasSuit()) return false;
        if (!Intrinsics.areEqual(getPartnerResponse().getSuit(), Strain.Companion.getInstance())) return false;
        return getPartnerResponse().getLevel() == 4;

    }
    @Override
    protected Bid buildAction(){
        // Points are evaluated against partner's response.
        HandEvaluator handEvaluator = new TrumpHandEvaluator(getHand(), getPartnerResponse());
        if (getOpeningBid().getLevel() == 1){
            if (handEvaluator.getHighCardPoints() == 17){
                return new Bid(6, Strain.Companion.getInstance(), 3);
            }
        }
        if (getOpeningBid().getLevel() == 2){
            if (handEvaluator.getHighCardPoints() == 21){
                return new Bid(6, Strain.Companion.getInstance(), 3);
            }
        }
        // Only an exact match counts: a level 1 opening with 18 high card points, or any opening
        // above level 3, returns null.
        return getOpeningBid().getLevel() == 3 ? handEvaluator.getHighCardPoints() == 27 ? new Bid(6, Strain.Companion.getInstance(), 3) : null : null;


    }
}
