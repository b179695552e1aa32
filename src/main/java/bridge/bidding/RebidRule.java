/*
 * Lets this hand go back to a one-level major opening after a one Strain response and a major
 * rebid by partner. It needs at least 6 evaluated points and more cards in the opening suit than
 * in partner's rebid suit. levelForSuit then asks the auction whether two is still legal in that
 * suit.
 */
package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class RebidRule extends AbstractAuctionRule {
    public RebidRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }

    private int levelForSuit(Suit suit){
        // Any suit in which two is not a valid bid gets three; for example, if two Hearts is not
        // allowed the result is three Hearts.
        return getAuction().isValidBid(new Bid(2, suit, 0)) ? 2 : 3;

    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        SuitHolding openingSuit = getOpeningBid().getSuit();
        Intrinsics.checkNotNull(openingSuit);
        if (openingSuit.isMajor()){
            if (getOpeningBid().getLevel() == 1){
                return Intrinsics.areEqual(getResponseBid().getSuit(), Strain.Companion.getInstance())
                        && getResponseBid().getLevel() == 1;
            }
        }
        return false;
    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        HandEvaluator handEvaluator = new TrumpHandEvaluator(getHand(), getPartnerRebid());
        if (handEvaluator.getEvaluatedPoints() >= 6){

            SuitHolding suit = getPartnerRebid().getSuit();
            Intrinsics.checkNotNull(suit);
            if (suit.isMajor()){
                suit = getOpeningBid().getSuit();
                Intrinsics.checkNotNull(suit);
                int openingSuitLength = getHand().countInSuit(suit.getSuit());
                suit = getPartnerRebid().getSuit();
                Intrinsics.checkNotNull(suit);
                // The opening suit must be strictly longer: five cards in each suit give no bid.
                if (openingSuitLength > getHand().countInSuit(suit.getSuit())){
                    suit = getOpeningBid().getSuit();
                    Intrinsics.checkNotNull(suit);
                    action = new Bid(levelForSuit(suit.getSuit()), getOpeningBid().getSuit(), 0);
                }
            }


        }


        // Null when points are below 6, when the rebid is not a major, or when the length test
        // fails.
        return action;
    }
}
