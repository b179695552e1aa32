/*
 * Decides the responder's third bid after a Strain opening, a Diamonds or Hearts response, a
 * Strain rebid by opener, responder's four Clubs with order 4, and an answer from opener. The aces
 * shown by that answer are added to this hand's aces. With few aces the bid is five Strain and
 * with three it is six Strain. With four aces and enough high card points it is five Clubs, where
 * the point target depends on the opening level.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class PreemptCompetitionRule extends ThirdBidByResponder {
    public PreemptCompetitionRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }

    private int getTargetPoints(){
        // Levels 1 and 2 map to 20 and 15, and every other opening level maps to 35.
        return getOpeningBid().getLevel() == 1 ? 20 : getOpeningBid().getLevel() == 2 ? 15 : 35;
    }
    // Aces held by the partnership: this hand's plus those shown by the opener's answer.
    private int countPartnershipAces(){
        int aces = getHand().countAces();
        if (Intrinsics.areEqual(getOpenerThirdBid().getSuit(), Diamonds.Companion.getInstance())){
            // A Diamonds answer means zero or four aces: a hand holding 1 ace keeps 1, and a hand
            // holding none counts 4.
            aces = getHand().countAces() != 0 ? getHand().countAces() : 4;
        }
        if (Intrinsics.areEqual(getOpenerThirdBid().getSuit(), Hearts.Companion.getInstance())){
            aces = getHand().countAces() + 1;
        }
        if (Intrinsics.areEqual(getOpenerThirdBid().getSuit(), Spades.Companion.getInstance())){
            aces = getHand().countAces() + 2;
        }
        if (Intrinsics.areEqual(getOpenerThirdBid().getSuit(), Strain.Companion.getInstance())){
            aces = getHand().countAces() + 3;
        }
        // An answer in any other strain leaves the count at this hand's own aces.
        return aces;

    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!Intrinsics.areEqual(getOpeningBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (!Intrinsics.areEqual(getFirstResponse().getSuit(), Diamonds.Companion.getInstance())) {
            if (!Intrinsics.areEqual(getFirstResponse().getSuit(), Hearts.Companion.getInstance())) return false;
        }
        if (!Intrinsics.areEqual(getOpenerRebid().getSuit(), Strain.Companion.getInstance())) return false;
        if (getResponderRebid().getLevel() != 4) return false;
        if (getResponderRebid().getOrder() != 4) return false;
        return Intrinsics.areEqual(getResponderRebid().getSuit(), Clubs.Companion.getInstance());
    }
    @Override
    protected Bid buildAction(){
        // The evaluator uses the opener's answer as its reference bid.
        HandEvaluator handEvaluator = new TrumpHandEvaluator(getHand(), getOpenerThirdBid());
        if (countPartnershipAces() >= 0 && countPartnershipAces() <= 2){
            return new Bid(5, Strain.Companion.getInstance(), 0);

        } else {
            // Traced: 3 aces make this test false, giving six Strain. 4 aces with high card points
            // at or above the target give five Clubs, and 4 aces below the target give six Strain.
            // More than 4 aces at or above the target return null. For a level 1 opening the
            // target is 20.
            if (countPartnershipAces() != 3 && handEvaluator.getHighCardPoints() >= getTargetPoints()) {
                if (countPartnershipAces() == 4 && handEvaluator.getHighCardPoints() >= getTargetPoints()){
                    return new Bid(5, Clubs.Companion.getInstance(), 5);
                }
                return null;

            } else {
                return new Bid(6, Strain.Companion.getInstance(), 0);
            }
        }

    }
}
