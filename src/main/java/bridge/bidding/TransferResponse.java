/*
 * Chooses the next bid after a 3NT opening and a 4 clubs response whose order is 1, using
 * partner's rebid as the trump context. Four or more cards in partner's rebid major with 8 or more
 * HCP bid 4NT. Otherwise a six-card minor as the longest suit with 4–7 HCP bids five of it, and
 * any other hand with 8 or more HCP bids 4NT. Any case that falls short returns null.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

// Applies after partner's 3NT opening and the 4 clubs response
public final class TransferResponse extends AbstractAuctionRule {
    public TransferResponse(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * A fit exists only when partner's rebid strain is a major and the hand holds four or more
     * cards in it.
     */
    private Suit findMajorFit(){
        Suit fit = null;
        if(getPartnerRebid().getSuit().isMajor())
            if(getHand().countInSuit(getPartnerRebid().getSuit().getSuit()) >= 4)
                fit = getPartnerRebid().getSuit().getSuit();

        return fit;
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && getOpeningBid().getLevel() == 3
                && Objects.equals(getOpeningBid().getSuit(), Strain.Companion.getInstance())
                && Objects.equals(getResponseBid().getSuit(), Clubs.Companion.getInstance())
                && getResponseBid().getOrder() == 1
                && getResponseBid().getLevel() == 4;
    }

    @Override
    protected Bid buildAction() {
        Bid bid = null;
        TrumpHandEvaluator evaluator = new TrumpHandEvaluator(getHand(), getPartnerRebid());
        // Once a fit is found, fewer than 8 HCP return null without trying the later branches.
        if(findMajorFit() != null){
            if(evaluator.getHighCardPoints() >= 8)
                bid = new Bid(4, Strain.Companion.getInstance(), 4);
        }
        else if(getHand().getLongestSuitLength() >= 6 && getHand().getLongestSuit().isMinor()){
            // A seven-card diamond suit with 6 HCP gives 5 diamonds; with 8 HCP the bid stays
            // null.
            if(evaluator.getHighCardPoints() >= 4 && evaluator.getHighCardPoints() <= 7)
                bid = new Bid(5, getHand().getLongestSuit(), 3);
        }
        else{
            if(evaluator.getHighCardPoints() >= 8)
                bid = new Bid(4, Strain.Companion.getInstance(), 4);
        }
        // Null when the chosen branch's point range was not met.
        return bid;
    }
}
