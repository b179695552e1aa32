/*
 * Builds a fresh deck of 52 cards, 13 ranks in each of the four suits, and shuffles it. It then
 * hands out perPlayer cards to each player in list order, adding them to the cards already held.
 */
package cards;

import bidding.Suit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import solrerix.Card;
import solrerix.Player;

/**
 * The deck: deals the 52 cards, shuffled, to the players.
 */
public final class CardRegistry {
    public static final CardRegistry INSTANCE = new CardRegistry();

    private CardRegistry() {
    }

    public final void deal(List<Player> players, int perPlayer) {
        Intrinsics.checkNotNullParameter(players, "players");
        List<Card> deck = new ArrayList<>();
        for (Suit suit : Suit.Companion.getAll()) {
            for (int rank = 0; rank < 13; rank++) {
                deck.add(new Card(rank, suit));
            }
        }
        Collections.shuffle(deck);
        int next = 0;
        for (Player player : players) {
            for (int count = 0; count < perPlayer; count++) {
                // Cards go out in blocks, not one at a time around the table. Asking for more than
                // 52 cards in all runs past the deck and throws.
                player.getCards().add(deck.get(next++));
            }
        }
    }
}
