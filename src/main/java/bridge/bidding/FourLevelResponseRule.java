/*
 * Chooses the responder's next bid after a one-level Strain opening drew a two Diamonds or two
 * Hearts response, judging partner's rebid with a TrumpHandEvaluator built around that rebid. A
 * suit rebid leads to a four-level raise or to four Strain, depending on evaluated points. A
 * Strain rebid leads to three Strain or four Clubs. Any hand outside these point bands gets null.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class FourLevelResponseRule extends AbstractAuctionRule {
    public FourLevelResponseRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (getOpeningBid().getLevel() != 1) return false;
        if (!Intrinsics.areEqual(getOpeningBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (getResponseBid().getLevel() != 2 ) return false;
        return Intrinsics.areEqual(getResponseBid().getSuit(), Diamonds.Companion.getInstance())
                || Intrinsics.areEqual(getResponseBid().getSuit(), Hearts.Companion.getInstance());

    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        // The evaluator is scored against partner's rebid, so evaluated points depend on that
        // rebid's strain.
        HandEvaluator handEvaluator = new TrumpHandEvaluator(getHand(), getPartnerRebid());
        SuitHolding rebidSuit = this.getPartnerRebid().getSuit();
        // checkNotNull throws NullPointerException if the rebid carries no suit holding, before
        // isSuit is read.
        Intrinsics.checkNotNull(rebidSuit);
        if (rebidSuit.isSuit()){
            if (handEvaluator.getEvaluatedPoints() >= 10 && handEvaluator.getEvaluatedPoints() <= 16){
                return new Bid(4, getPartnerRebid().getSuit(), 3);

            }
            if (handEvaluator.getEvaluatedPoints() >= 17){
                return new Bid(4, Strain.Companion.getInstance(), 4);

            }
            return action;

        }
        rebidSuit = this.getPartnerRebid().getSuit();
        if (Intrinsics.areEqual(rebidSuit, Strain.Companion.getInstance())){
            // The lower band tests high card points and the upper band tests evaluated points; a
            // hand with 9 high card points and 17 evaluated points fails this test and gets four
            // Clubs.
            if (handEvaluator.getHighCardPoints() >= 10 && handEvaluator.getHighCardPoints() <= 16){
                return new Bid(3, Strain.Companion.getInstance(), 3);
            }
            if (handEvaluator.getEvaluatedPoints() >= 17){
                return new Bid(4, Clubs.Companion.getInstance(), 4);
            }
        }
        // Null when the rebid is neither a suit nor Strain, or when no point band matched.
        return action;
    }
}
