/*
 * Keeps running totals for the two sides, we and they, and adds each scored deal using the
 * vulnerability held in the current DealOptions. setVulnerability must run before scoreBid or
 * toString. The companion's take can hand over one stored instance.
 */
package app.bridge.view;

import bidding2.Bid;
import bidding2.BidScore;
import bidding2.DealOptions;
import bidding2.Vulnerability;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScoreKeeper {

    public int weScore;
    public int theyScore;
    private int bonusPoints;
    private int contractPoints;
    private int declarer;
    private DealOptions usThemVulnerability;

    private static ScoreKeeper instance;

    public static final Companion companion = new Companion(null);

    /**
     * Seats 1 and 3 count as the we side.
     */
    public final boolean isNorthSouth() { return this.declarer == 1 || this.declarer == 3; }

    public final void scoreBid(int seat, Bid highBid, int tricks) {
        this.declarer = seat;
        Vulnerability vuln = this.usThemVulnerability.vulnerabilityFor(seat);
        BidScore score = new BidScore(highBid, tricks, vuln);
        this.contractPoints = score.getContractPoints();
        this.bonusPoints = score.getBonusPoints();
        // The declaring side receives the contract points and the opponents receive the bonus
        // points, as BidScore splits them.
        if (isNorthSouth()) {
            weScore += this.contractPoints;
            theyScore += this.bonusPoints;
        } else {
            weScore += this.bonusPoints;
            theyScore += this.contractPoints;
        }
    }

    public final void setVulnerability(DealOptions v) {
        this.usThemVulnerability = v;
    }

    // Static accessor methods for ScoreKeeper.instance
    public static final ScoreKeeper getInstance() { return ScoreKeeper.instance; }
    public static final void setInstance(ScoreKeeper v) { ScoreKeeper.instance = v; }

    @Override
    public String toString() {
        // Example output: "We: Vulnerable, They: Not Vulnerable".
        String s = "";
        s += usThemVulnerability.isWeVulnerable() ? "We: Vulnerable, They: " : "We: Not Vulnerable, They: ";
        s += usThemVulnerability.isTheyVulnerable() ? "Vulnerable" : "Not Vulnerable";
        return s;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructor) { this(); }

        private Companion() { }

        // Hands out the stored instance once, otherwise a fresh one
        public final ScoreKeeper take() {
            if (ScoreKeeper.getInstance() != null) {
                ScoreKeeper sk = ScoreKeeper.getInstance();
                // Cleared so that a second take returns a new ScoreKeeper rather than the same
                // one.
                ScoreKeeper.setInstance(null);
                return sk;
            }
            return new ScoreKeeper();
        }
    }
}
