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

    /**
     * Set by isApplicable. buildAction relies on isApplicable having run and returned true first.
     */
    private TrumpHandEvaluator analysis;

    public TakeoutDoubleResponse(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Finds a suit of at least five cards that is neither the partner's overcall suit
     * nor the suit bid three entries back.
     *
     * @return Unmentioned suit.
     */
    private Suit findUnmentionedSuit() {
        List<Suit> suitChoices = getHand().getSuitsWithAtLeast(5);
        BidEntry lhoEntry;
        Suit ignoredSuit;

        if (getAuction().getEntries().size() >= 3) {
            // This is the entry three back from the end. With fewer than three entries no suit is
            // excluded.
            lhoEntry = getAuction().getEntries().get(getAuction().getEntries().size() - 3);
        } else {
            lhoEntry = null;
        }
        if (lhoEntry != null && lhoEntry.getBid().hasSuit() && lhoEntry.getBid().getSuit().isSuit()) {
            ignoredSuit = lhoEntry.getBid().getSuit().getSuit();
        } else {
            ignoredSuit = null;
        }
        // The first qualifying suit, in the order getSuitsWithAtLeast returns, is used.
        for (Suit nextSuit : suitChoices) {
            if (!nextSuit.equals(getPartnerOvercall().getSuit()) && !nextSuit.equals(ignoredSuit)) {
                return nextSuit;
            }
        }
        return null;
    }

    /**
     * Returns the overcall's level if a bid in the given suit is valid there, else one level higher.
     *
     * @return The level for a bid in the given suit.
     */
    private int lowestLevelForSuit(SuitHolding s) {
        int level;
        // Example: over a 2H overcall, 2S is valid and gives level 2, while 2D is not, so diamonds
        // get level 3.
        Bid bidAtOvercallLevel = new Bid(getPartnerOvercall().getLevel(), s, 0);

        if (getAuction().isValidBid(bidAtOvercallLevel)) {
            level = getPartnerOvercall().getLevel();
        } else {
            level = getPartnerOvercall().getLevel() + 1;
        }
        return level;
    }

    /**
     * Checks the overcall's suit.
     *
     * @return True if the overcall is in a major and the hand holds fewer than three cards in it, otherwise false.
     */
    private boolean lacksMajorSupport() {
        return getPartnerOvercall().getSuit().isMajor() && getHand().countInSuit(getPartnerOvercall().getSuit().getSuit()) < 3;
    }

    @Override
    protected boolean isApplicable() {
        boolean res = super.isApplicable() && this.getPartnerOvercall().hasSuit() && this.getPartnerOvercall().getSuit().isSuit() && this.getPartnerOvercall().getLevel() == 2;
        if (res) {
            analysis = new TrumpHandEvaluator(getHand(), getPartnerOvercall());
            // Hands under 8 evaluated points are left to other rules.
            res = analysis.getEvaluatedPoints() >= 8;
        }
        return res;
    }

    @Override
    protected Bid buildAction() {
        Bid res = null;
        // The else branch runs only when a five-card unmentioned suit exists and a major overcall
        // has fewer than three cards here, so findUnmentionedSuit is non-null there.
        if (findUnmentionedSuit() == null || !lacksMajorSupport() ) {
            // With three or more cards in the overcall's suit, raise it.
            if (getHand().countInSuit(this.getPartnerOvercall().getSuit().getSuit()) >= 3) {
                // 14 or fewer evaluated points raise to three. 15 or more go to game: four in a
                // major, five in a minor.
                if (analysis.getEvaluatedPoints() <= 14) {
                    res = new Bid(3, getPartnerOvercall().getSuit(), 2);
                } else if (analysis.getEvaluatedPoints() >= 15) {
                    if (getPartnerOvercall().getSuit().isMajor()) {
                        res = new Bid(4, getPartnerOvercall().getSuit(), 3);
                    } else {
                        res = new Bid(5, getPartnerOvercall().getSuit(), 3);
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
                res = new Bid(this.lowestLevelForSuit(findUnmentionedSuit()), findUnmentionedSuit(), 0);
            } else if (analysis.getEvaluatedPoints() >= 12) {
                // With 12 or more, jump one level above the lowest. Example: diamonds over 2H
                // become 4D.
                res = new Bid(this.lowestLevelForSuit(findUnmentionedSuit()) + 1, findUnmentionedSuit(), 1);
                // The jump is capped at game, four for a major and five for a minor.
                if (findUnmentionedSuit().isMajor() && this.lowestLevelForSuit(findUnmentionedSuit()) + 1 >= 4) {
                    res = new Bid(4, findUnmentionedSuit(), 3);
                }
                if (findUnmentionedSuit().isMinor() && this.lowestLevelForSuit(findUnmentionedSuit()) + 1 >= 5) {
                    res = new Bid(5, findUnmentionedSuit(), 3);
                }
            }
        }
        return res;
    }
}
