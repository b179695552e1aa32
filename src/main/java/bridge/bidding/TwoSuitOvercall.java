package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;

/**
 * Bridge bidding rule for bids over a 1NT bid.
 *
 */
public final class TwoSuitOvercall extends SingleBidContext {
    public TwoSuitOvercall(Auction a, Hand h) {
        super(a, h);
    }

    /**
     * Picks the longer major, spades when both are equally long.
     *
     * @return The chosen major.
     */
    private Suit pickLongerMajor() {
        Suit res = Spades.Companion.getInstance();
        // Check if spades length is less than hearts' length and switch to Hearts.
        if (getHand().countInSuit(Spades.Companion.getInstance()) < getHand().countInSuit(Hearts.Companion.getInstance())) {
            res = Hearts.Companion.getInstance();
        }
        return res;
    }

    /**
     * Picks the longer minor, diamonds when both are equally long.
     *
     * @return The chosen minor.
     */
    private Suit pickLongerMinor() {
        Suit res = Diamonds.Companion.getInstance();
        // Check if diamonds length is less than clubs' length and switch to clubs.
        if (getHand().countInSuit(Diamonds.Companion.getInstance()) < getHand().countInSuit(Clubs.Companion.getInstance())) {
            res = Clubs.Companion.getInstance();
        }
        return res;
    }

    /**
     * Applies when the partner's overcall is 1NT.
     *
     * @return True if we can apply these rules, otherwise false.
     */
    @Override
    protected boolean isApplicable() {
        // Partner's overcall must be exactly 1NT.
        return super.isApplicable() &&
                this.getPartnerOvercall().hasSuit() && this.getPartnerOvercall().getLevel() == 1 && this.getPartnerOvercall().getSuit().equals(Strain.Companion.getInstance());
    }

    /**
     * Picks a bid from the points of the hand and the lengths of the chosen major and minor.
     *
     * @return The chosen bid, or null.
     */
    @Override
    protected Bid buildAction() {
        final HandEvaluator handAnalysis;
        Bid builtBid;
        Suit major;
        Suit minor;

        handAnalysis = new HandEvaluator(this.getHand());
        major = pickLongerMajor();
        minor = pickLongerMinor();
        builtBid = null;

        // This high card point ladder is the fallback. The checks below replace it for some
        // shapes.
        if (handAnalysis.getHighCardPoints() <= 7) {
            builtBid = new PassBid();
        } else if (handAnalysis.getHighCardPoints() >= 8 && handAnalysis.getHighCardPoints() <= 9) {
            builtBid = new Bid(2, Strain.Companion.getInstance(), 0);
        } else if (handAnalysis.getHighCardPoints() >= 10 && handAnalysis.getHighCardPoints() <= 15) {
            builtBid = new Bid(3, Strain.Companion.getInstance(), 0);
        } else if (handAnalysis.getHighCardPoints() >= 16 && handAnalysis.getHighCardPoints() <= 17) {
            // 16 or 17 points bid 4NT, and 18 or more bid 4C.
            builtBid = new Bid(4, Strain.Companion.getInstance(), 4);
        } else if (handAnalysis.getHighCardPoints() >= 18) {
            builtBid = new Bid(4, Clubs.Companion.getInstance(), 4);
        }

        //A 4 card major, 8+ points and an unbalanced hand get a 2C bid.
        if (this.getHand().countInSuit(major) == 4 && handAnalysis.getEvaluatedPoints() >= 8 &&
                this.getHand().isUnbalanced()) {
            // This replaces whatever the ladder chose, even a pass, because it tests evaluated
            // points rather than high card points.
            builtBid = new Bid(2, Clubs.Companion.getInstance(), 1);
        } else if (this.getHand().countInSuit(major) >= 5 && handAnalysis.getEvaluatedPoints() <= 17) {
            // Five or more in the chosen major, with 17 or fewer evaluated points, bid the suit
            // just below it: 2D for hearts, 2H for spades.
            if (major.equals(Hearts.Companion.getInstance())) {
                builtBid = new Bid(2, Diamonds.Companion.getInstance(), 1);
            } else {
                builtBid = new Bid(2, Hearts.Companion.getInstance(), 1);
            }
        } else if (this.getHand().countInSuit(minor) >= 6) {
            //A six card minor bids at the three or the five level.
            if (handAnalysis.getEvaluatedPoints() >= 8 && handAnalysis.getEvaluatedPoints() <= 12) {
                // The minor is tried only when neither major case fires. Outside 8 to 15 evaluated
                // points the ladder bid stands.
                builtBid = new Bid(3, minor, 2);
            } else if (handAnalysis.getEvaluatedPoints() >= 13 && handAnalysis.getEvaluatedPoints() <= 15) {
                builtBid = new Bid(5, minor, 3);
            }
        }
        return builtBid;
    }
}
