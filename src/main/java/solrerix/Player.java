package solrerix;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One seat of the game: the cards in hand, the cards played and the tricks won.
 */
public final class Player {
    public final int index;
    private final List<Card> cards = new ArrayList<>();
    private final List<Card> played = new ArrayList<>();
    private final List<Trick> tricks = new ArrayList<>();

    public Player(int seat) {
        this.index = seat;
    }

    public final Direction getDirection() {
        return Direction.factory.fromIndex(this.index);
    }

    public final List<Card> getCards() {
        return this.cards;
    }

    public final int getCardCount() {
        return this.cards.size();
    }

    /** The cards of the suit led, or all cards when the hand has none of it */
    public final List<Card> getPlayableCards(Trick trick) {
        Intrinsics.checkNotNullParameter(trick, "trick");
        Card lead = trick.getLead();
        List<Card> playable = new ArrayList<>();
        for (Card card : this.cards) {
            if (lead != null && card.hasSameSuit(lead)) {
                playable.add(card);
            }
        }
        return playable.isEmpty() ? new ArrayList<>(this.cards) : playable;
    }

    /** Plays the card at the index of the playable cards; null when there is none */
    public final Card playCard(Trick trick, int index) {
        List<Card> playable = this.getPlayableCards(trick);
        if (index < 0 || index >= playable.size()) {
            return null;
        }
        Card card = playable.get(index);
        this.cards.remove(card);
        this.played.add(card);
        return card;
    }

    /** Kotlin's default-argument bridge: bit 2 of the mask picks a random playable card */
    public static Card playCard$default(Player player, Trick trick, int index, int mask, Object marker) {
        if ((mask & 2) != 0) {
            index = (int) Math.floor(Math.random() * player.getPlayableCards(trick).size());
        }
        return player.playCard(trick, index);
    }

    public final void addTrick(Trick trick) {
        Intrinsics.checkNotNullParameter(trick, "trick");
        this.tricks.add(trick);
    }

    /** The number of tricks won */
    public final int getScore() {
        return this.tricks.size();
    }

    /** True for a card in hand or already played */
    public final boolean ownsCard(Card card) {
        Intrinsics.checkNotNullParameter(card, "card");
        return this.cards.contains(card) || this.played.contains(card);
    }

    public final void copyFrom(Player other) {
        Intrinsics.checkNotNullParameter(other, "other");
        this.cards.clear();
        this.cards.addAll(other.cards);
        this.played.clear();
        this.played.addAll(other.played);
        this.tricks.clear();
        this.tricks.addAll(other.tricks);
    }
}
