/*
 * Runs one round of four-player trick play. Each card played through playCard goes into both the
 * round's played-card record and the current trick. A completed trick goes to the seat that owns
 * its winning card; that seat becomes the next to play, and the round ends when it has no cards
 * left. A static one-shot instance slot lets GameFactory hand out a prepared game once before
 * falling back to a fresh, dealt one. copy() rebuilds an independent game from players, tricks and
 * counters.
 */
package solrerix;

import bidding.Strain;
import bidding.SuitHolding;
import cards.CardRegistry;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class Game {
    // Indexed by seat. The getters name 0 West, 1 North, 2 East and 3 South, and pairTotal pairs
    // seats 0+2 and 1+3.
    private final Player[] players;
    // Game state
    private Hand playedCards;
    private int trickCount;
    private boolean finished;
    // Seat whose turn it is. It moves on after each card and jumps to the trick winner when a
    // trick completes.
    private int leader;
    private Trick currentTrick;
    private Trick lastTrick;
    private SuitHolding trump;

    // One-shot slot read and cleared by getNewGame.
    private static Game instance = null;

    public final static class GameFactory {
        private GameFactory() { super(); }

        public GameFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final Game getNewGame() {
            Game game;
            // A stashed game is returned as is and the slot is cleared, so the next call builds a
            // new one. Only a newly built game gets dealt 13 cards per player.
            if (Game.getInstance() != null) {
                game = Game.getInstance();
                Game.setInstance(null);
            } else {
                game = new Game(
                        Strain.Companion.pickTrump()
                );
                CardRegistry.INSTANCE.deal(game.getPlayers(), 13);
            }
            return game;
        }
    }

    public static final GameFactory factory = new GameFactory(null);

    public final static Game getInstance() {
        return instance;
    }

    public final static void setInstance(Game game) { instance = game; }

    // Seat numbers come from the loop counter, so players[i] is built with seat i.
    public Game(SuitHolding trump) {
        super();
        Intrinsics.checkNotNullParameter(trump, "trump");
        // Create the four players
        this.players = new Player[4];
        int seat = 0;

        int count;
        for(count = this.players.length; seat < count; ++seat) {
            this.players[seat] = new Player(seat);
        }

        seat = 0;

        for(count = this.players.length; seat < count; ++seat) {
            this.players[seat] = new Player(seat);
        }

        this.leader = 0;

        this.trump = trump;
        // Must come after the trump field is assigned, because getTrump reads that field.
        this.currentTrick = new Trick(this.getTrump());
        this.trickCount = 0;
        this.finished = false;
        this.playedCards = new Hand();
    }

    private final void setPlayedCards(List<Card> cards) {
        this.playedCards = new Hand(cards);
    }

    // Returns the queued player if there is one, otherwise a random player
    public final Player takeNextPlayer() {
        Player player;
        if (queuedPlayer != null) {
            player = queuedPlayer;
            queuedPlayer = null;
        } else {
            // Math.random() is below 1, so the floor of it times 4 is always in 0–3 and never
            // indexes past the array.
            player = players[(int)Math.floor( Math.random() * players.length)];
        }
        return player;
    }

    private Player queuedPlayer = null;

    // No range check is done here. A value outside 0–3 makes later players[leader] accesses throw.
    public final void setLeader(int trickLeader) {
        this.leader = trickLeader;
    }

    /**
     * The player to move plays a card
     */
    public final void playCard(int index) {
        // Try to play
        Card card;
        // An index of -1 calls the default-argument form of Player.playCard, leaving the choice of
        // card to Player.
        if (index == -1) {
            card = Player.playCard$default(players[leader], currentTrick, 0, 2, null);
        } else {
            card = players[leader].playCard(currentTrick, index);
        }
        // A null card records nothing, but the trick-end check and turn advance below still run.
        if (card != null) {
            getPlayedCards().addCard(card);
            getCurrentTrick().addCard(card, players[leader]);
        }

        // Check for trick end
        if (currentTrick.isComplete()) {
            // Trick end, reset for new trick, winning player is leader
            leader = winningSeat(currentTrick);
            players[leader].addTrick(currentTrick);
            lastTrick = currentTrick;
            currentTrick = new Trick(getTrump());
            trickCount++;

            // Check if the round is over
            if (players[leader].getCardCount() == 0) {
                finished = true;
            }
        }
        else {
            // Next player is the leader
            leader = (leader + 1) % this.players.length;
        }
    }

    /**
     * Clone itself
     */
    public final Game copy() {
        // The new game gets four fresh players, which are then filled via copyFrom, so the clone's
        // state can be changed without touching this one.
        Game clone = new Game(this.getTrump());
        for (int i = 0; i < 4; i++) {
            // Clone player
            clone.getPlayer(i).copyFrom(this.getPlayer(i));
        }
        clone.leader = this.leader;
        clone.trickCount = this.trickCount;
        clone.finished = this.finished;
        clone.setCurrentTrick(currentTrick.copy());
        // lastTrick stays null until the first trick completes.
        if (lastTrick != null) {
            Trick copy = lastTrick.copy();
            if (copy != null) {
                clone.setLastTrick(copy);
            }
        }
        // The played cards are rebuilt from getSortedCards, so the clone holds them grouped by
        // suit and high to low, not in play order.
        clone.setPlayedCards(playedCards.getSortedCards());
        return clone;
    }

    public final Trick getCurrentTrick() {
        return this.currentTrick;
    }

    private void setCurrentTrick(Trick trick) { currentTrick = trick; }

    public final int getPairOneTotal() {
        return this.pairTotal(1);
    }

    public final Player getEastPlayer() {
        return this.players[2];
    }

    public final String describeState() {
        Iterator<Card> iterator = this.playedCards.getSortedCards().iterator();

        String state;
        // Builds a key from each played card's sort index followed by a comma, then "*", the seats
        // 1+3 total, "*" and the current player's index. For example, sort indexes 5 and 3 with a
        // total of 0 and player 1 give "5,3,*0*1".
        for(state = ""; iterator.hasNext(); state += iterator.next().getSortIndex() + ",") {
        }

        state = state + "*" + this.getPairOneTotal() + "*" + this.getCurrentPlayer().index;
        return state;
    }

    public final Player getCurrentPlayer() {
        return this.players[leader];
    }

    public final Player getNorthPlayer() {
        return this.players[1];
    }

    public final Hand getPlayedCards() {
        return this.playedCards;
    }

    public final Player getPlayer(int index) {
        return this.players[index];
    }

    public final Player getPlayerOf(Direction direction) {
        Intrinsics.checkNotNullParameter(direction, "d");
        return this.getPlayer(direction.index());
    }

    public final List<Player> getPlayers() {
        // Returns a new synchronized list each call. Adding to it or removing from it leaves the
        // players array unchanged.
        List result = Collections.synchronizedList(new ArrayList());
        int index = 0;
        for(int count = this.players.length; index < count; ++index) {
            result.add(this.players[index]);
        }
        Intrinsics.checkNotNullExpressionValue(result, "result");
        return result;
    }

    public final Trick getLastTrick() {
        return this.lastTrick;
    }

    private void setLastTrick(Trick trick) {
        lastTrick = trick;
    }

    public final Player getSouthPlayer() {
        return this.players[3];
    }

    public final int getTrickCount() {
        return this.trickCount;
    }

    public final int pairTotal(int pair) {
        int total;
        // Pair 0 sums seats 0 and 2, pair 1 sums seats 1 and 3, and any other value throws.
        if (pair != 0) {
            if (pair == 1) {
                total = getPlayer(1).getScore() + getPlayer(3).getScore();
            } else {
                throw new RuntimeException("Unknown pair: " + pair);
            }
        } else {
            total = getPlayer(0).getScore() + getPlayer(2).getScore();
        }
        return total;
    }

    public final SuitHolding getTrump() {
        return this.trump;
    }

    public final Player getWestPlayer() {
        return this.players[0];
    }

    public final int winningSeat(Trick trick) {
        Intrinsics.checkNotNullParameter(trick, "trick");
        int idx = 0;

        Card card;
        for(int count = this.players.length; idx < count; ++idx) {
            Player player = this.players[idx];
            // Reads the winning card on each pass. checkNotNull throws when the trick has no
            // winning card, and if no seat owns it the method returns 0.
            card = trick.getWinningCard();
            Intrinsics.checkNotNull(card);
            if (player.ownsCard(card)) {
                return idx;
            }
        }
        return 0;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final boolean isLegal(Card card) {
        // Membership uses Card.equals, so any card with the same suit and rank counts as legal.
        return CollectionsKt.contains(getCurrentPlayer().getPlayableCards(currentTrick), card);
    }

    /**
     * True when the current trick has no winning card yet and the active hand has a single card left
     */
    public final boolean canAutoPlay() {
        return currentTrick.getWinningCard() == null && getCurrentPlayer().getCards().size() == 1;
    }

    public final void playChosen(Card lastChosenCard) {
        List<Card> playableCards = this.getCurrentPlayer().getPlayableCards(currentTrick);
        if (lastChosenCard != null) {
            // A card that is not in the playable list gives indexOf -1, which playCard treats as
            // the default-choice request.
            playCard(playableCards.indexOf(lastChosenCard));
        }
    }

    public final void playMoves(List<Integer> moves) {
        Intrinsics.checkNotNullParameter(moves, "moves");

        // Moves are applied in order, each through playCard, so -1 entries use the player's
        // default choice.
        for (Number move : moves) {
            playCard(move.intValue());
        }
    }

}
