/*
 * Keeps one trick's cards and their players in two lists kept in step, so a card's index finds who
 * played it, and picks the winner against the trump. copy duplicates both lists but shares the
 * card and player objects.
 */
package solrerix;

import bidding.SuitHolding;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The cards of one trick in play order, with the player of each.
 */
public final class Trick {
    private final SuitHolding trump;
    private final List<Card> cards = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();

    public Trick(SuitHolding trump) {
        Intrinsics.checkNotNullParameter(trump, "trump");
        this.trump = trump;
    }

    public final void addCard(Card card, Player player) {
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(player, "player");
        this.cards.add(card);
        this.players.add(player);
    }

    public final boolean isComplete() {
        return this.cards.size() == 4;
    }

    /** The highest trump, else the highest card of the suit led; null while empty */
    public final Card getWinningCard() {
        Card winner = this.getLead();
        for (Card card : this.cards) {
            // Starting from the lead, a card takes over when it beats the current winner with
            // trump or follows its suit higher.
            if (card.beatsWithTrump(winner, this.trump) || card.hasSameSuit(winner) && card.isHigherThan(winner)) {
                winner = card;
            }
        }
        return winner;
    }

    public final Trick copy() {
        Trick trick = new Trick(this.trump);
        trick.cards.addAll(this.cards);
        trick.players.addAll(this.players);
        return trick;
    }

    public final List<Card> getCards() {
        return new ArrayList<>(this.cards);
    }

    public final Player getPlayer(Card card) {
        Intrinsics.checkNotNullParameter(card, "card");
        // The player sits at the card's own index; a card not in this trick gives -1 and the get
        // throws.
        return this.players.get(this.cards.indexOf(card));
    }

    public final Card getLead() {
        return this.cards.isEmpty() ? null : this.cards.get(0);
    }
}
