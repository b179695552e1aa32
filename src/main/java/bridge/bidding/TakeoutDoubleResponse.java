package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.List;

/**
 * Answers a two level suit bid with a new suit, a raise or a no trump bid.
 *
 */
public final class TakeoutDoubleResponse extends SingleBidContext {

    private TrumpHandEvaluator analysis;

    public TakeoutDoubleResponse(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Finds a suit of at least five cards that is neither the latest bid's suit
     * nor the suit bid three entries back.
     *
     * @return Unmentioned suit.
     */
    private Suit findUnmentionedSuit() {
        List<Suit> suitChoices = getHand().getSuitsWithAtLeast(5);
        BidEntry previousMyLastBid;
        Suit suitOnSuitChoices;
        Suit ignoredSuit;

        if (getAuction().getEntries().size() >= 3) {
            previousMyLastBid = getAuction().getEntries().get(getAuction().getEntries().size() - 3);
        } else {
            previousMyLastBid = null;
        }
        if (previousMyLastBid != null && previousMyLastBid.getBid().hasSuit() && previousMyLastBid.getBid().getSuit().isSuit()) {
            ignoredSuit = previousMyLastBid.getBid().getSuit().getSuit();
        } else {
            ignoredSuit = null;
        }
        for (Suit nextSuit : suitChoices) {
            if (!nextSuit.equals(getLatestBid().getSuit()) && !nextSuit.equals(ignoredSuit)) {
                suitOnSuitChoices = nextSuit;
                return suitOnSuitChoices;
            }
        }
        return null;
    }

    /**
     * Returns the latest bid's level if a bid in the given suit is valid there, else one level higher.
     *
     * @return The level for a bid in the given suit.
     */
    private int getLevelAfterBid(SuitHolding s) {
        int levelAfterPrelude;
        Bid forcingBid = new Bid(getLatestBid().getLevel(), s, 0);

        if (getAuction().isValidBid(forcingBid)) {
            levelAfterPrelude = getLatestBid().getLevel();
        } else {
            levelAfterPrelude = getLatestBid().getLevel() + 1;
        }
        return levelAfterPrelude;
    }

    /**
     * Checks the latest bid's suit.
     *
     * @return True if the latest bid is in a major and the hand holds fewer than three cards in it, otherwise false.
     */
    private boolean isLowSuitAvailable() {
        return getLatestBid().getSuit().isMajor() && getHand().countInSuit(getLatestBid().getSuit().getSuit()) < 3;
    }

    @Override
    protected boolean isApplicable() {
        boolean res = super.isApplicable() && this.getLatestBid().hasSuit() && this.getLatestBid().getSuit().isSuit() && this.getLatestBid().getLevel() == 2;
        if (res) {
            analysis = new TrumpHandEvaluator(getHand(), getLatestBid());
            res = analysis.getEvaluatedPoints() >= 8;
        }
        return res;
    }

    @Override
    protected Bid buildAction() {
        Bid res = null;
        if (findUnmentionedSuit() == null || !isLowSuitAvailable() ) {
            // With three or more cards in the latest bid's suit, raise it.
            if (getHand().countInSuit(this.getLatestBid().getSuit().getSuit()) >= 3) {
                if (analysis.getEvaluatedPoints() <= 14) {
                    res = new Bid(3, getLatestBid().getSuit(), 2);
                } else if (analysis.getEvaluatedPoints() >= 15) {
                    if (getLatestBid().getSuit().isMajor()) {
                        res = new Bid(4, getLatestBid().getSuit(), 3);
                    } else {
                        res = new Bid(5, getLatestBid().getSuit(), 3);
                    }
                }
            } else if (constraintsHold() && analysis.getHighCardPoints() >= 8) {
                if(analysis.getHighCardPoints() <= 11) {
                    res = new Bid(2, Strain.Companion.getInstance(), 0);
                } else if (analysis.getHighCardPoints() >= 12) {
                    res = new Bid(3, Strain.Companion.getInstance(), 3);
                }
            }
        } else {
            if(analysis.getEvaluatedPoints() <= 11) {
                res = new Bid(this.getLevelAfterBid(findUnmentionedSuit()), findUnmentionedSuit(), 0);
            } else if (analysis.getEvaluatedPoints() >= 12) {
                res = new Bid(this.getLevelAfterBid(findUnmentionedSuit()) + 1, findUnmentionedSuit(), 1);
                if (findUnmentionedSuit().isMajor() && this.getLevelAfterBid(findUnmentionedSuit()) + 1 >= 4) {
                    res = new Bid(4, findUnmentionedSuit(), 3);
                }
                if (findUnmentionedSuit().isMinor() && this.getLevelAfterBid(findUnmentionedSuit()) + 1 >= 5) {
                    res = new Bid(5, findUnmentionedSuit(), 3);
                }
            }
        }
        return res;
    }
}
