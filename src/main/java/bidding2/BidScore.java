package bidding2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The score of a played contract, from the tricks the declarer took. A made contract gives the
 * declarer contract points: trick score, overtricks, game or part-score bonus, slam bonus and,
 * doubled, 50 for the insult. A failed one gives the defenders penalty points as bonus points.
 */
public final class BidScore {
    private final int contractPoints;
    private final int bonusPoints;

    public BidScore(Bid contract, int tricks, Vulnerability vulnerability) {
        Intrinsics.checkNotNullParameter(contract, "contract");
        Intrinsics.checkNotNullParameter(vulnerability, "vulnerability");
        boolean vulnerable = vulnerability == Vulnerability.VULNERABLE;
        boolean doubled = contract.isDoubled();
        int level = contract.getLevel();
        int needed = level + 6;
        if (tricks >= needed) {
            int perTrick = contract.getSuit().isMinor() ? 20 : 30;
            int trickScore = level * perTrick + (contract.getSuit().isNoTrump() ? 10 : 0);
            if (doubled) {
                trickScore *= 2;
            }
            int points = trickScore + (tricks - needed) * (doubled ? (vulnerable ? 200 : 100) : perTrick);
            points += trickScore >= 100 ? (vulnerable ? 500 : 300) : 50;
            if (level == 6) {
                points += vulnerable ? 750 : 500;
            } else if (level == 7) {
                points += vulnerable ? 1500 : 1000;
            }
            this.contractPoints = points + (doubled ? 50 : 0);
            this.bonusPoints = 0;
        } else {
            int penalty = 0;
            for (int down = 1; down <= needed - tricks; down++) {
                if (!doubled) {
                    penalty += vulnerable ? 100 : 50;
                } else if (down == 1) {
                    penalty += vulnerable ? 200 : 100;
                } else if (down <= 3 && !vulnerable) {
                    penalty += 200;
                } else {
                    penalty += 300;
                }
            }
            this.contractPoints = 0;
            this.bonusPoints = penalty;
        }
    }

    public final int getContractPoints() {
        return this.contractPoints;
    }

    public final int getBonusPoints() {
        return this.bonusPoints;
    }
}
