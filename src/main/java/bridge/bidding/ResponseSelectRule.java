/*
 * Chooses the next bid after partner's one Strain rebid, splitting on hand shape as judged by a
 * TrumpHandEvaluator. Balanced hands bid Strain at two or three according to high card points.
 * Unbalanced hands try a series of bids in order: Hearts with five spades and four hearts, a new
 * unbid suit, a rebid of a six-card response suit, a raise of a major opening, and then a rebid of
 * a five-card major response. The first branch that fits returns its bid, and some branches return
 * null without reaching the later ones.
 */
package bridge.bidding;

import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseSelectRule extends AbstractAuctionRule {
    public ResponseSelectRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }

    // First suit named by neither the opening nor the response.
    private Suit findUnbidSuit(){
        // The order of Suit.Companion.getAll() decides the result, so when more than one suit is
        // unbid the earliest in that list wins. Null means every listed suit was named.
        for (Suit suit : Suit.Companion.getAll()){
            if (!Intrinsics.areEqual(suit, getOpeningBid().getSuit())){
                if (!Intrinsics.areEqual(suit, getResponseBid().getSuit())) {
                    return suit;
                }
            }
        }
        return null;
    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!Intrinsics.areEqual(getPartnerRebid().getSuit(), Strain.Companion.getInstance())) return false;
        return getPartnerRebid().getLevel() == 1;

    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        HandEvaluator handEvaluator = new TrumpHandEvaluator(getHand(), getPartnerRebid());
        // A balanced hand with 10 or 17 high card points matches neither band and returns null.
        if (handEvaluator.isBalanced()){
            if (handEvaluator.getHighCardPoints() >= 11 && handEvaluator.getHighCardPoints() <= 13){
                return new Bid(2, Strain.Companion.getInstance(), 2);

            }
            if (handEvaluator.getHighCardPoints() >= 14 && handEvaluator.getHighCardPoints() <= 16){
                return new Bid(3, Strain.Companion.getInstance(), 3);

            }
        }else{
            // With five spades and four hearts, 6 to 10 evaluated points bid two Hearts and 11 or
            // more bid three Hearts. Fewer than 6 return null without trying the later branches.
            if (getHand().countInSuit(Spades.Companion.getInstance()) >= 5){
                if (getHand().countInSuit(Hearts.Companion.getInstance()) >= 4) {
                    if (handEvaluator.getEvaluatedPoints() >= 6 && handEvaluator.getEvaluatedPoints() <= 10) {
                        return new Bid(2, Hearts.Companion.getInstance(), 0);
                    }
                    if (handEvaluator.getEvaluatedPoints() >= 11) {
                        return new Bid(3, Hearts.Companion.getInstance(), 2);
                    }
                    return action;
                }
            }
            SuitHolding suit;
            // The null check runs before the unbid suit is passed to countInSuit.
            if (findUnbidSuit() != null){
                if (getHand().countInSuit(findUnbidSuit()) >= 4){
                    if (handEvaluator.getEvaluatedPoints() >= 11){
                        return new Bid(2, findUnbidSuit(), 1);
                    }
                }
            }
            suit = getResponseBid().getSuit();
            Intrinsics.checkNotNull(suit);
            // Six cards in the response suit take this branch. Evaluated points below 10 then end
            // at the final null, without trying the opening suit.
            if (getHand().countInSuit(suit.getSuit()) >= 6){
                if (handEvaluator.getEvaluatedPoints() >= 10 && handEvaluator.getEvaluatedPoints() <= 12){
                    return new Bid(2, getResponseBid().getSuit(), 0);
                }
                if (handEvaluator.getEvaluatedPoints() >= 13){
                    return new Bid(3, getResponseBid().getSuit(), 1);
                }
            } else {
                suit = getOpeningBid().getSuit();
                Intrinsics.checkNotNull(suit);
                // Only a major opening is raised, and four-card support with fewer than 6 points
                // returns null here.
                if (suit.isMajor()){
                    suit = getOpeningBid().getSuit();
                    Intrinsics.checkNotNull(suit);
                    if (getHand().countInSuit(suit.getSuit()) >= 4){
                        if (handEvaluator.getEvaluatedPoints() >= 6 && handEvaluator.getEvaluatedPoints() <= 12){
                            return new Bid(2, getOpeningBid().getSuit(), 0);
                        }
                        if (handEvaluator.getEvaluatedPoints() >= 13){
                            return new Bid(3, getOpeningBid().getSuit(), 1);
                        }
                        return action;
                    }
                }
                // Reached when the opening is a minor, or a major held with fewer than four cards.
                suit = getResponseBid().getSuit();
                Intrinsics.checkNotNull(suit);
                if (suit.isMajor()){
                    suit = getResponseBid().getSuit();
                    Intrinsics.checkNotNull(suit);
                    if (getHand().countInSuit(suit.getSuit()) >= 5){
                        // The two-level rebid needs 12 to 14 evaluated points; 11 points with five
                        // cards in a major response return null.
                        if (handEvaluator.getEvaluatedPoints() >= 12 && handEvaluator.getEvaluatedPoints() <= 14){
                            return new Bid(2, getResponseBid().getSuit(), 0);
                        }
                        if (handEvaluator.getEvaluatedPoints() >= 15){
                            return new Bid(3, getResponseBid().getSuit(), 1);
                        }
                    }
                }
            }

        }
        return action;
    }
}
