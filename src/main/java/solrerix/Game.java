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
    private final Player[] hands;
    // Game state
    private Hand pool;
    private int trickCount;
    private boolean finished;
    private int leader;
    private Trick currentTrick;
    private Trick lastTrick;
    private SuitHolding trump;

    private static Game instance = null;

    public final static class GameFactory {
        private GameFactory() { super(); }

        public GameFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final Game getNewGame() {
            Game game;
            if (Game.getInstance() != null) {
                game = Game.getInstance();
                Game.setInstance(null);
            } else {
                game = new Game(
                        Strain.Companion.pickTrump()
                );
                CardRegistry.INSTANCE.deal(game.getHands(), 13);
            }
            return game;
        }
    }

    public static final GameFactory factory = new GameFactory(null);

    public final static Game getInstance() {
        return instance;
    }

    public final static void setInstance(Game game) { instance = game; }

    public Game(SuitHolding trumpParam) {
        super();
        Intrinsics.checkNotNullParameter(trumpParam, "trump");
        // Create the four players
        this.hands = new Player[4];
        int seat = 0;

        int count;
        for(count = this.hands.length; seat < count; ++seat) {
            this.hands[seat] = new Player(seat);
        }

        seat = 0;

        for(count = this.hands.length; seat < count; ++seat) {
            this.hands[seat] = new Player(seat);
        }

        this.leader = 0;

        this.trump = trumpParam;
        this.currentTrick = new Trick(this.getTrump());
        this.trickCount = 0;
        this.finished = false;
        this.pool = new Hand();
    }

    private final void setHandCards(List<Card> cards) {
        this.pool = new Hand(cards);
    }

    // Returns the queued hand if there is one, otherwise a random hand
    public final Player takeNextHand() {
        Player hand;
        if (queuedHand != null) {
            hand = queuedHand;
            queuedHand = null;
        } else {
            hand = hands[(int)Math.floor( Math.random() * hands.length)];
        }
        return hand;
    }

    private Player queuedHand = null;

    public final void setLeader(int trickLeader) {
        this.leader = trickLeader;
    }

    /**
     * The player to move plays a card
     */
    public final void playCard(int index) {
        // Try to play
        Card card;
        if (index == -1) {
            card = Player.playCard$default(hands[leader], currentTrick, 0, 2, null);
        } else {
            card = hands[leader].playCard(currentTrick, index);
        }
        if (card != null) {
            getPool().addCard(card);
            getCurrentTrick().addCard(card, hands[leader]);
        }

        // Check for trick end
        if (currentTrick.isComplete()) {
            // Trick end, reset for new trick, winning player is leader
            leader = winningSeat(currentTrick);
            hands[leader].addTrick(currentTrick);
            lastTrick = currentTrick;
            currentTrick = new Trick(getTrump());
            trickCount++;

            // Check if the round is over
            if (hands[leader].getCardCount() == 0) {
                finished = true;
            }
        }
        else {
            // Next player is the leader
            leader = (leader + 1) % this.hands.length;
        }
    }

    /**
     * Clone itself
     */
    public final Game copy() {
        Game clone = new Game(this.getTrump());
        for (int i = 0; i < 4; i++) {
            // Clone player
            clone.getHand(i).copyFrom(this.getHand(i));
        }
        clone.leader = this.leader;
        clone.trickCount = this.trickCount;
        clone.finished = this.finished;
        clone.setCurrentTrick(currentTrick.copy());
        if (lastTrick != null) {
            Trick copy = lastTrick.copy();
            if (copy != null) {
                clone.setLastTrick(copy);
            }
        }
        clone.setHandCards(pool.getSortedCards());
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
        return this.hands[2];
    }

    public final String describeState() {
        Iterator iterator = this.pool.getSortedCards().iterator();

        String bytes;
        for(bytes = ""; iterator.hasNext(); bytes += ((Card)iterator.next()).getSortIndex() + ",") {
        }

        bytes = bytes + "*" + this.getPairOneTotal() + "*" + this.getCurrentPlayer().index;
        return bytes;
    }

    public final Player getCurrentPlayer() {
        return this.hands[leader];
    }

    public final Player getNorthPlayer() {
        return this.hands[1];
    }

    public final Hand getPool() {
        return this.pool;
    }

    public final Player getHand(int index) {
        return this.hands[index];
    }

    public final Player getHandOf(Direction direction) {
        Intrinsics.checkNotNullParameter(direction, "d");
        return this.getHand(direction.index());
    }

    public final List<Player> getHands() {
        List result = Collections.synchronizedList(new ArrayList());
        Player[] players = this.hands;
        int index = 0;
        for(int count = players.length; index < count; ++index) {
            result.add(players[index]);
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
        return this.hands[3];
    }

    public final int getTrickCount() {
        return this.trickCount;
    }

    public final int pairTotal(int pair) {
        int total;
        if (pair != 0) {
            if (pair == 1) {
                total = getHand(1).getScore() + getHand(3).getScore();
            } else {
                throw new RuntimeException("Unknown pair: " + pair);
            }
        } else {
            total = getHand(0).getScore() + getHand(2).getScore();
        }
        return total;
    }

    public final SuitHolding getTrump() {
        return this.trump;
    }

    public final Player getWestPlayer() {
        return this.hands[0];
    }

    public final int winningSeat(Trick trick) {
        Intrinsics.checkNotNullParameter(trick, "trick");
        Player[] players = this.hands;
        int idx = 0;

        Card card;
        for(int count = players.length; idx < count; ++idx) {
            Player hand = players[idx];
            card = (Card)trick.getWinningCard();
            Intrinsics.checkNotNull(card);
            if (hand.ownsCard(card)) {
                return idx;
            }
        }
        return 0;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final boolean isLegal(Card card) {
        return CollectionsKt.contains(getCurrentPlayer().getPlayableCards(currentTrick), card);
    }

    /**
     * True when the current trick has no winning card yet and the active hand has a single card left
     */
    public final boolean canAutoPlay() {
        return currentTrick.getWinningCard() == null && getCurrentPlayer().getCards().size() == 1;
    }

    public final void playChosen(Card lastChosenCard) {
        List<Card> playableHand = this.getCurrentPlayer().getPlayableCards(currentTrick);
        if (lastChosenCard != null) {
            playCard(playableHand.indexOf(lastChosenCard));
        }
    }

    public final void playMoves(List<Integer> moveToPlay) {
        Intrinsics.checkNotNullParameter(moveToPlay, "moves");

        for (Number move : moveToPlay) {
            playCard(move.intValue());
        }
    }

}
