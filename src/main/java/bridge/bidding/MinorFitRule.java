/*
 * Picks a call after a 2♣ opening, a 2♦ response and a notrump rebid from getPartnerRebid, using
 * the hand's longer major and longer minor. buildAction starts from 3 in Strain on 4 or more
 * high-card points, otherwise null. It may replace that with a transfer for a five-card major, or
 * with a 4-level bid for a six-card minor holding 6 or 7 evaluated points.
 */
package bridge.bidding;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import bidding2.HandEvaluator;
import solrerix.Hand;
import java.util.Objects;
import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.Spades;
import bidding.Suit;

public final class MinorFitRule extends AbstractAuctionRule {
    public MinorFitRule(Auction auction, Hand hand) {
        super(auction, hand);
    }

    /**
     * Hearts must be strictly longer to win, so ties go to spades. Example: 5-5 in the majors
     * picks spades.
     */
    private final Suit longerMajor() {
        Suit spades = Spades.Companion.getInstance();
        int spadesLength = getHand().countInSuit(Spades.Companion.getInstance());
        return spadesLength < getHand().countInSuit(Hearts.Companion.getInstance())
                ? Hearts.Companion.getInstance() : spades;
    }

    /**
     * In the same way, diamonds win ties with clubs.
     */
    private final Suit longerMinor() {
        Suit diamonds = Diamonds.Companion.getInstance();
        int diamondsLength = getHand().countInSuit(Diamonds.Companion.getInstance());
        return diamondsLength < getHand().countInSuit(Clubs.Companion.getInstance())
                ? Clubs.Companion.getInstance() : diamonds;
    }

    @Override
    protected boolean isApplicable() {
        if (super.isApplicable() && getOpeningBid().getLevel() == 2
                && Objects.equals(getOpeningBid().getSuit(), Clubs.Companion.getInstance())
                && getResponseBid().getLevel() == 2
                && Objects.equals(getResponseBid().getSuit(), Diamonds.Companion.getInstance())) {
            if (getPartnerRebid().getSuit().isNoTrump()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        HandEvaluator evaluation = new TrumpHandEvaluator(getHand(), getPartnerRebid());
        Bid call = evaluation.getHighCardPoints() >= 4 ? new Bid(3, Strain.Companion.getInstance(), 0) : null;
        // The major test comes first, so a hand with both a five-card major and a six-card minor
        // takes the transfer. The major needs only 2 evaluated points, so it can replace a null
        // from the high-card test.
        if (getHand().countInSuit(longerMajor()) >= 5 && evaluation.getEvaluatedPoints() >= 2) {
            // Transfer to the major one step below it
            call = Objects.equals(longerMajor(), Hearts.Companion.getInstance())
                    ? new Bid(3, Diamonds.Companion.getInstance(), 1)
                    : new Bid(3, Hearts.Companion.getInstance(), 1);
        } else if (getHand().countInSuit(longerMinor()) >= 6 && evaluation.getEvaluatedPoints() >= 6
                && evaluation.getEvaluatedPoints() <= 7) {
            call = new Bid(4, longerMinor(), 2);
        }
        return call;
    }
}
