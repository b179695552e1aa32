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
        return getFirstBid().getLevel() == 1 ? 20 : getFirstBid().getLevel() == 2 ? 15 : 35;
    }
    // Response level from the hand's aces and the strain of the last bid.
    private int computeLevel(){
        int level = getHand().countAces();
        if (Intrinsics.areEqual(getLastBid().getSuit(), Diamonds.Companion.getInstance())){
            level = getHand().countAces() != 0 ? getHand().countAces() : 4;
        }
        if (Intrinsics.areEqual(getLastBid().getSuit(), Hearts.Companion.getInstance())){
            level = getHand().countAces() + 1;
        }
        if (Intrinsics.areEqual(getLastBid().getSuit(), Spades.Companion.getInstance())){
            level = getHand().countAces() + 2;
        }
        if (Intrinsics.areEqual(getLastBid().getSuit(), Strain.Companion.getInstance())){
            level = getHand().countAces() + 3;
        }
        return level;

    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!Intrinsics.areEqual(getFirstBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (!Intrinsics.areEqual(getThirdBid().getSuit(), Diamonds.Companion.getInstance())) {
            if (!Intrinsics.areEqual(getThirdBid().getSuit(), Hearts.Companion.getInstance())) return false;
        }
        if (!Intrinsics.areEqual(getFourthBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (getSecondBid().getLevel() != 4) return false;
        if (getSecondBid().getOrder() != 4) return false;
        return Intrinsics.areEqual(getSecondBid().getSuit(), Clubs.Companion.getInstance());
    }
    @Override
    protected Bid buildAction(){
        HandEvaluator handEvaluator = new TrumpHandEvaluator(getHand(), getLastBid());
        if (computeLevel() >= 0 && computeLevel() <= 2){
            return new Bid(5, Strain.Companion.getInstance(), 0);

        } else {
            if (computeLevel() != 3 && handEvaluator.getHighCardPoints() >= getTargetPoints()) {
                if (computeLevel() == 4 && handEvaluator.getHighCardPoints() >= getTargetPoints()){
                    return new Bid(5, Clubs.Companion.getInstance(), 5);
                }
                return null;

            } else {
                return new Bid(6, Strain.Companion.getInstance(), 0);
            }
        }

    }
}
