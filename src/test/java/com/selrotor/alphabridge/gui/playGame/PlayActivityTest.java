package com.selrotor.alphabridge.gui.playGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selrotor.alphabridge.R;
import com.selrotor.alphabridge.gui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.bridge.view.ScoreKeeper;
import bidding.Clubs;
import bidding.Strain;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.PassBid;
import solrerix.Card;
import solrerix.Player;
import solrerix.SolreRix;
import solrerix.South;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    private final Bid grandSlam = new Bid(7, Strain.NOTRUMP.get(), 0);

    private PlayActivity startFromMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.playButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(main.isFinishing());
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    /** Bids 7NT at South and passes until the auction ends: South declares, North is dummy. */
    private void bidGrandSlam(PlayActivity play) {
        assertTrue(play.humanBid(grandSlam));
        while (!play.auction.isFinished()) {
            assertTrue(play.humanBid(new PassBid()));
        }
    }

    /** A card of the hand that does not follow suit, else one that another seat holds. */
    private static Card illegalCard(SolreRix game) {
        Player player = game.getCurrentPlayer();
        for (Card card : player.getCards()) {
            if (!game.isLegal(card)) return card;
        }
        return game.getHand((player.index + 1) % 4).getCards().get(0);
    }

    @Test
    public void playButtonDealsAndTheComputersBidInTurn() {
        PlayActivity play = startFromMenu();
        assertEquals(13, play.deal.getHandOf(South.factory.getInstance()).getCardCount());
        // The computer seats have bid from the dealer up to the human at South
        List<BidEntry> entries = play.auction.getEntries();
        for (BidEntry entry : entries) {
            assertFalse(entry.getDirection() == South.factory.getInstance());
        }
        assertSame(South.factory.getInstance(), play.auction.getCurrentDirection());
        assertFalse(play.playCard(play.deal.getHandOf(South.factory.getInstance()).getCards().get(0)));

        assertTrue(play.humanBid(grandSlam));
        assertTrue(play.auction.getEntries().size() > entries.size() + 1 || play.auction.isFinished());
        // Nothing outbids 7NT: a lower bid is refused whether the auction goes on or not
        assertFalse(play.humanBid(new Bid(1, Clubs.Companion.getSuit(), 0)));
    }

    @Test
    public void aWholeDealIsPlayedScoredAndTheScoreCarriesOn() {
        PlayActivity play = startFromMenu();
        bidGrandSlam(play);
        assertEquals(grandSlam, play.getContract());
        assertSame(South.factory.getInstance(), play.getDeclarer());
        SolreRix game = play.getGame();
        assertNotNull(game);
        assertSame(Strain.NOTRUMP.get(), game.getTrump());
        // West led; now the human plays from dummy (North) or the own hand (South)
        assertTrue(play.isHumanTurn());
        assertEquals(1, game.getCurrentTrick().getCards().size());

        assertFalse(play.playCard(illegalCard(game)));
        while (!game.isFinished()) {
            Card card = game.getCurrentPlayer().getPlayableCards(game.getCurrentTrick()).get(0);
            assertTrue(play.playCard(card));
        }
        assertEquals(13, game.getTrickCount());
        ScoreKeeper keeper = play.scoreKeeper;
        int we = keeper.weScore;
        int they = keeper.theyScore;
        assertTrue(we + they > 0);
        assertTrue(play.findViewById(R.id.nextDealButton).isEnabled());

        play.findViewById(R.id.nextDealButton).performClick();
        assertFalse(play.auction.isFinished());
        assertSame(keeper, play.scoreKeeper);
        // Leaving the game hands the keeper on to the next game
        play.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        PlayActivity next = Robolectric.buildActivity(PlayActivity.class).setup().get();
        assertSame(keeper, next.scoreKeeper);
        assertEquals(we, next.scoreKeeper.weScore);
        assertEquals(they, next.scoreKeeper.theyScore);
    }
}
