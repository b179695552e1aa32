/*
 * Scores fixed contracts with BidScore under standard bridge scoring. It checks how points are
 * split between contract points and bonus points, for made and failed contracts, vulnerable or
 * not.
 */
package bidding2;

import static org.junit.Assert.assertEquals;

import bidding.Clubs;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.SuitHolding;
import org.junit.Test;

public class BidScoreTest {
    private static final DealOptions WE_VULNERABLE = new DealOptions(true, false);
    private static final Vulnerability VUL = WE_VULNERABLE.vulnerabilityFor(1), NOT_VUL = WE_VULNERABLE.vulnerabilityFor(0);

    private static BidScore score(int level, SuitHolding strain, boolean doubled, int tricks, Vulnerability v) {
        Bid contract = new Bid(level, strain, 0);
        if (doubled) contract.markDoubled();
        return new BidScore(contract, tricks, v);
    }

    private static void assertScore(int contract, int bonus, BidScore score) {
        assertEquals(contract, score.getContractPoints());
        assertEquals(bonus, score.getBonusPoints());
    }

    @Test
    public void madeContracts() {
        // A made contract puts its game or part-score bonus into contract points. For example, 4S
        // is 4 x 30 = 120 plus 300 not vulnerable (420) or plus 500 vulnerable (620), and 2C is 40
        // plus 50 = 90.
        assertScore(420, 0, score(4, Spades.Companion.getInstance(), false, 10, NOT_VUL));
        assertScore(620, 0, score(4, Spades.Companion.getInstance(), false, 10, VUL));
        assertScore(430, 0, score(3, Strain.Companion.getInstance(), false, 10, NOT_VUL));
        assertScore(90, 0, score(2, Clubs.Companion.getInstance(), false, 8, NOT_VUL));
        // Doubled 2H making 8 tricks: 2 x 30 x 2 = 120 reaches game, so the score is 120 + 300 +
        // 50 for the double = 470.
        assertScore(470, 0, score(2, Hearts.Companion.getInstance(), true, 8, NOT_VUL));
        assertScore(870, 0, score(2, Hearts.Companion.getInstance(), true, 9, VUL));
        assertScore(1430, 0, score(6, Spades.Companion.getInstance(), false, 12, VUL));
    }

    @Test
    public void failedContracts() {
        // A failed contract scores only bonus points for the undertricks. Down two is 100 not
        // vulnerable and 200 vulnerable; doubled and down three not vulnerable is 100 + 200 + 200
        // = 500.
        assertScore(0, 100, score(4, Spades.Companion.getInstance(), false, 8, NOT_VUL));
        assertScore(0, 200, score(4, Spades.Companion.getInstance(), false, 8, VUL));
        assertScore(0, 500, score(4, Spades.Companion.getInstance(), true, 7, NOT_VUL));
        assertScore(0, 500, score(4, Spades.Companion.getInstance(), true, 8, VUL));
        assertScore(0, 800, score(4, Spades.Companion.getInstance(), true, 6, NOT_VUL));
    }
}
