/*
 * JUnit tests for Game: a full deal of 52 distinct cards, the following-suit and trump rules over
 * two hand-built tricks, and a copy taken after the last trick.
 */
package solrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class GameTest {
    /**
     * Suits come from their companion singletons and are shared by all tests.
     */
    private static final bidding.Suit S = Spades.Companion.getInstance(), H = Hearts.Companion.getInstance(),
            D = Diamonds.Companion.getInstance(), C = Clubs.Companion.getInstance();

    @Test
    public void newGameDeals52DifferentCards13ToEachSeat() {
        Game game = Game.factory.getNewGame();
        Set<Card> all = new HashSet<>();
        for (int seat = 0; seat < 4; seat++) {
            assertEquals(13, game.getPlayer(seat).getCardCount());
            assertEquals(seat, game.getPlayer(seat).getDirection().index());
            all.addAll(game.getPlayer(seat).getCards());
        }
        // The set holds 52 only if no card is dealt twice, since Card equality is used to drop
        // duplicates.
        assertEquals(52, all.size());
    }

    @Test
    public void trickGoesToHighestOfSuitLedUnlessTrumpedAndPlayersFollowSuit() {
        // Hearts is passed in, and the second trick only works if it acts as trump. Hands start
        // empty here and are filled by hand, seat 0 first.
        Game game = new Game(H);
        Card[][] hands = {
                {new Card("5", S), new Card("A", C)},   // West leads
                {new Card("Q", S), new Card("2", C)},   // North
                {new Card("A", D), new Card("3", H)},   // East: no spades, no clubs
                {new Card("9", S), new Card("K", C)}};  // South
        for (int seat = 0; seat < 4; seat++) {
            for (Card card : hands[seat]) game.getPlayer(seat).getCards().add(card);
        }
        game.playChosen(hands[0][0]);
        // North holds a spade, so after a spade lead the 2 of clubs is illegal and only one card
        // is playable.
        assertFalse(game.isLegal(hands[1][1]));
        assertEquals(1, game.getCurrentPlayer().getPlayableCards(game.getCurrentTrick()).size());
        game.playChosen(hands[1][0]);
        game.playChosen(hands[2][0]);
        game.playChosen(hands[3][0]);
        // The queen is the highest spade and East's diamond cannot win, so North takes the trick
        // and leads next.
        assertEquals(game.getNorthPlayer(), game.getCurrentPlayer());

        game.playChosen(hands[1][1]);
        game.playChosen(hands[2][1]);
        game.playChosen(hands[3][1]);
        game.playChosen(hands[0][1]);
        // East has no clubs and trumps with the 3 of hearts, beating the clubs king and ace. East
        // wins and the game ends with one trick per pair.
        assertEquals(game.getEastPlayer(), game.getCurrentPlayer());
        assertTrue(game.isFinished());
        assertEquals(1, game.pairTotal(0));
        assertEquals(1, game.pairTotal(1));
    }

    @Test
    public void copyAfterTheLastTrickKeepsTrickCountAndEnd() {
        Game game = new Game(H);
        Card[] cards = {new Card("5", S), new Card("Q", S), new Card("A", D), new Card("9", S)};
        for (int seat = 0; seat < 4; seat++) game.getPlayer(seat).getCards().add(cards[seat]);
        for (Card card : cards) game.playChosen(card);
        // Each seat holds one card, so one trick ends the game, and the copy must keep that count
        // and the finished state.
        Game copy = game.copy();
        assertEquals(1, copy.getTrickCount());
        assertTrue(copy.isFinished());
    }
}
