/*
 * Builds hands from rank strings and checks the point counts and balance from HandEvaluator and
 * TrumpHandEvaluator. It also checks Hand's longest suit, its ace and king counts, and its honour
 * tests on short suits.
 */
package bidding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Suit;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import solrerix.Card;
import solrerix.Hand;

public class HandEvaluatorTest {
    /** Ranks per suit, spades first; T stands for 10 */
    static Hand hand(String spades, String hearts, String diamonds, String clubs) {
        Suit[] suits = {Spades.Companion.getInstance(), Hearts.Companion.getInstance(), Diamonds.Companion.getInstance(), Clubs.Companion.getInstance()};
        String[] ranks = {spades, hearts, diamonds, clubs};
        List<Card> cards = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each character becomes one card; T is written out as "10" for the Card constructor,
            // and every other rank stays a single character.
            for (char rank : ranks[i].toCharArray()) cards.add(new Card(rank == 'T' ? "10" : String.valueOf(rank), suits[i]));
        }
        return new Hand(cards);
    }

    @Test
    public void fixedHandPointsShapeAndHonours() {
        Hand hand = hand("AKJ52", "KQ73", "8", "943");
        HandEvaluator evaluator = new TrumpHandEvaluator(hand, new Bid(1, Spades.Companion.getInstance(), 0));
        // High-card points: spade A, K and J give 4 + 3 + 1, and heart K and Q give 3 + 2, for 13
        // in all.
        assertEquals(13, evaluator.getHighCardPoints());
        assertEquals(15, evaluator.getEvaluatedPoints());   // the bare singleton adds 2
        assertEquals(17, ((TrumpHandEvaluator) evaluator).getTrumpPoints());
        assertEquals(Spades.Companion.getInstance(), hand.getLongestSuit());
        assertFalse(evaluator.isBalanced());
        assertEquals(1, hand.countAces());
        assertEquals(2, hand.countKings());   // the king under the ace counts too
    }

    @Test
    public void balancedHandAndHonourDoubletons() {
        assertTrue(new HandEvaluator(hand("AKJ5", "Q73", "K8", "9432")).isBalanced());
        // This balanced 4-3-2-4 hand has 13 high-card points but evaluates to 14; with KQ in place
        // of K8 it has 15 and still evaluates to 15.
        assertEquals(14, new HandEvaluator(hand("AKJ5", "Q73", "K8", "9432")).getEvaluatedPoints());
        assertEquals(15, new HandEvaluator(hand("AKJ5", "Q73", "KQ", "9432")).getEvaluatedPoints());
        // A 5-3-2-2 shape counts as unbalanced here.
        assertFalse(new HandEvaluator(hand("AKJ52", "Q73", "K8", "94")).isBalanced());
    }

    @Test
    public void shortSuitsHaveNoTopHonours() {
        Hand hand = hand("KQJT98", "A", "AK", "5432");
        // The singleton heart ace and the AK diamond doubleton both fail the honour tests, while
        // the KQJT98 spades pass the sequence test.
        assertFalse(hand.hasTwoTopHonors(Hearts.Companion.getInstance()));
        assertFalse(hand.hasSequenceHonors(Diamonds.Companion.getInstance()));
        assertTrue(hand.hasSequenceHonors(Spades.Companion.getInstance()));
    }
}
