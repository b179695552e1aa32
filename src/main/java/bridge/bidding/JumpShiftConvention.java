/*
 * Chooses the next bid once the auction shows a one-level suit opening and a two-level suit
 * response, on top of the checks inherited from AbstractAuctionRule. buildAction tries four cases
 * in order: a new suit none of the three earlier bids named, a three-level repeat of the response
 * suit, notrump when the unnamed suit holds honours, and a raise of partner's rebid suit. Points
 * come from a TrumpHandEvaluator built on partner's rebid, and the result is null when no case
 * fits.
 */
package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

// Partner opened a suit at the one level and the response was a suit at the two level
public final class JumpShiftConvention extends AbstractAuctionRule {

    public JumpShiftConvention(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Tries partner's rebid level first and goes one level higher when the auction rejects that
     * bid; for example, after a rebid at level 2 the result is 2 if the auction accepts two of the
     * suit, otherwise 3.
     */
    private int levelForSuit(Suit s){
        if(getAuction().isValidBid(new Bid(getPartnerRebid().getLevel(), s, 0)))
            return getPartnerRebid().getLevel();
        else
            return (getPartnerRebid().getLevel() + 1);
    }

    /**
     * The break keeps the first suit in getAll order that differs from the opening, response and
     * rebid strains, so the iteration order decides between candidates; null comes back only when
     * every suit matches one of them.
     */
    private Suit findUnbidSuit(){
        Suit unbidSuit = null;
        for(Suit s : Suit.Companion.getAll()){
            if(!s.equals(getOpeningBid().getSuit())
            && !s.equals(getResponseBid().getSuit())
            && !s.equals(getPartnerRebid().getSuit())){
                unbidSuit = s;
                break;
            }
        }
        return unbidSuit;
    }

    @Override
    protected boolean isApplicable() {
        if(!super.isApplicable()
        || !getOpeningBid().getSuit().isSuit()
        || !(getOpeningBid().getLevel() == 1)
        || !getResponseBid().getSuit().isSuit()
        || !(getResponseBid().getLevel() == 2))
            return false;
        else
            return true;
    }

    @Override
    protected Bid buildAction() {
        Bid bid = null;

        // The evaluator is built on partner's rebid, so its evaluated points are counted against
        // that bid.
        HandEvaluator evaluator = new TrumpHandEvaluator(getHand(), getPartnerRebid());
        // 1. 4+ cards in the unbid suit and 13+ points: bid it
        if(getHand().countInSuit(findUnbidSuit()) >= 4 && evaluator.getEvaluatedPoints() >= 13)
            bid = new Bid(levelForSuit(findUnbidSuit()), findUnbidSuit(), 1);
        // 2. 6+ cards in the response suit and 11+ points
        else if(getHand().countInSuit(getResponseBid().getSuit().getSuit()) >= 6 && evaluator.getEvaluatedPoints() >= 11)
            bid = new Bid(3, getResponseBid().getSuit(), 0);
        // 3. Honours in the unbid suit: notrump by high card points
        else if(getHand().hasHonors(findUnbidSuit())) {
            // HCP 10–12 gives 2NT and 13–16 gives 3NT; once this branch is entered, a count such
            // as 9 or 17 leaves the bid null without trying case 4.
            if(evaluator.getHighCardPoints() >= 10 && evaluator.getHighCardPoints() <= 12)
                bid = new Bid(2, Strain.Companion.getInstance(), 2);
            else if(evaluator.getHighCardPoints() >= 13 && evaluator.getHighCardPoints() <= 16)
                bid = new Bid(3, Strain.Companion.getInstance(), 3);
        }
        else{
            // 4. 4+ cards in the rebid suit
                // 10-12 or 13+
            if(getPartnerRebid().getSuit().isSuit())
                if(getHand().countInSuit(getPartnerRebid().getSuit().getSuit()) >= 4){
                    // Evaluated points 10–12 raise to the three level; 13 or more raise to the
                    // four level, with a different third argument for a major than for a minor.
                    if(evaluator.getEvaluatedPoints() >= 10 && evaluator.getEvaluatedPoints() <= 12)
                        bid = new Bid(3, getPartnerRebid().getSuit(), 2);
                    else if(evaluator.getEvaluatedPoints() >= 13){
                        if(getPartnerRebid().getSuit().isMajor())
                            bid = new Bid(4, getPartnerRebid().getSuit(), 3);
                        else bid = new Bid(4, getPartnerRebid().getSuit(), 2);
                    }
                }
        }

        // Null when no case produced a bid.
        return bid;
    }
}
