/*
 * Drives the game screen under Robolectric with native graphics, entering it as a user does by
 * tapping Play on the main menu. Private parts of BridgeTableView are reached by reflection: the
 * cardViews map of sprites by card name, and the drawing methods, run in sequence on a Bitmap
 * canvas. Taps are sent as touch events near a card's left edge. The tests check that the computer
 * seats bid up to South and that the auction's status and label lines are drawn. They also check
 * that a whole deal can be bid to 7NT, played by taps and scored, with the ScoreKeeper kept across
 * the next deal and a return to the menu.
 */
package com.selrotor.alphabridge.gui.playGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.Spinner;

import com.selrotor.alphabridge.R;
import com.selrotor.alphabridge.gui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import app.bridge.view.BridgeTableView;
import app.bridge.view.CardSprite;
import app.bridge.view.ScoreKeeper;
import bidding.Clubs;
import bidding.Strain;
import bidding2.Bid;
import bidding2.BidEntry;
import solrerix.Card;
import solrerix.Direction;
import solrerix.Player;
import solrerix.Game;
import solrerix.South;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayActivityTest {
    /**
     * Seven of the Strain singleton (7NT): South's bid in the tests below and the contract
     * expected once everyone passes.
     */
    private final Bid grandSlam = new Bid(7, Strain.Companion.getInstance(), 0);

    private PlayActivity startFromMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.playButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        // The menu finishes itself when it starts the game, and its intent is then reused to build
        // the game activity.
        assertTrue(main.isFinishing());
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    /** The table view's card sprites by card name, where it draws and touches the cards. */
    @SuppressWarnings("unchecked")
    private static Map<String, CardSprite> sprites(BridgeTableView table) throws Exception {
        // The field name must match the view's; if it is renamed, getDeclaredField throws
        // NoSuchFieldException and every test that uses sprites fails.
        Field field = BridgeTableView.class.getDeclaredField("cardViews");
        field.setAccessible(true);
        return (Map<String, CardSprite>) field.get(table);
    }

    /** Draws a frame on a Bitmap canvas with the view's own methods, in the order run() calls them. */
    private static Bitmap draw(BridgeTableView table, String... methods) throws Exception {
        // The bitmap takes the view's laid-out size, so the view must have been measured; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // -1 as an ARGB int is opaque white, so before anything is drawn no pixel counts as dark.
        canvas.drawColor(-1);
        for (String name : methods) {
            Method method = BridgeTableView.class.getDeclaredMethod(name, Canvas.class);
            method.setAccessible(true);
            method.invoke(table, canvas);
        }
        return bitmap;
    }

    /** A finger's tap on the card's visible edge; false when the view refuses the touch. */
    private static boolean tap(BridgeTableView table, Card card) throws Exception {
        CardSprite sprite = sprites(table).get(card.toString());
        float x = sprite.getX() + 2;
        float y = sprite.getY() + sprite.getBitmap().getHeight() / 2f;
        // When the view does not consume ACTION_DOWN, no ACTION_UP is sent and the tap reports
        // false.
        if (!table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))) return false;
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /** A card on the screen that may not be played now: off suit in the hand to play, else one of its partner's. */
    private static Card illegalCard(Game game) {
        Player player = game.getCurrentPlayer();
        for (Card card : player.getCards()) {
            if (!game.isLegal(card)) return card;
        }
        // When the current hand has no illegal card, the partner's first card is taken instead,
        // for example seat index 3 gives (3 + 2) % 4 = 1. The partner must still hold a card, or
        // get(0) throws.
        return game.getPlayer((player.index + 2) % 4).getCards().get(0);
    }

    @Test
    public void playButtonDealsAndTheComputersBidInTurn() {
        PlayActivity play = startFromMenu();
        assertEquals(13, play.deal.getPlayerOf(South.Companion.getInstance()).getCardCount());
        // The computer seats have bid from the dealer up to the human at South
        List<BidEntry> entries = play.auction.getEntries();
        for (BidEntry entry : entries) {
            assertFalse(entry.getDirection() == South.Companion.getInstance());
        }
        assertSame(South.Companion.getInstance(), play.auction.getCurrentDirection());
        // A card cannot be played while the auction is still running.
        assertFalse(play.playCard(play.deal.getPlayerOf(South.Companion.getInstance()).getCards().get(0)));

        assertTrue(play.humanBid(grandSlam));
        // Either at least one computer call followed South's, giving more than one new entry, or
        // the auction ended.
        assertTrue(play.auction.getEntries().size() > entries.size() + 1 || play.auction.isFinished());
        // Nothing outbids 7NT: a lower bid is refused whether the auction goes on or not
        assertFalse(play.humanBid(new Bid(1, Clubs.Companion.getInstance(), 0)));
    }

    /** The pixels dark enough to read on the light table. */
    private static int dark(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int count = 0;
        for (int pixel : pixels) {
            // Only the red channel is tested: a pixel with red below 128 counts as dark.
            if (Color.red(pixel) < 128) count++;
        }
        return count;
    }

    @Test
    public void theAuctionShowsTheVulnerabilityAndScoreLines() throws Exception {
        BridgeTableView table = startFromMenu().tableView;
        for (String name : new String[]{"statusText", "labelText"}) {
            // The count is taken each round after the previous field was blanked, so the second
            // round measures labelText on its own.
            int shown = dark(draw(table, "drawAuction"));
            Field field = BridgeTableView.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(table, "");
            // Blanking the text must leave fewer dark pixels, which shows that drawAuction drew
            // the line.
            assertTrue(name, shown > dark(draw(table, "drawAuction")));
        }
    }

    @Test
    public void aWholeDealIsBidWithTheControlsPlayedByTapsAndScored() throws Exception {
        PlayActivity play = startFromMenu();
        ((Spinner) play.findViewById(R.id.bidLevel)).setSelection(6);
        ((Spinner) play.findViewById(R.id.bidStrain)).setSelection(4);
        // These spinner positions, together with the bid click, must produce 7NT, as the contract
        // check below asserts; each later Pass click is South's call.
        play.findViewById(R.id.bidButton).performClick();
        while (!play.auction.isFinished()) {
            play.findViewById(R.id.passButton).performClick();
        }
        assertEquals(grandSlam, play.getContract());
        // The first of North and South to name no-trump declares
        Direction declarer = null;
        for (BidEntry entry : play.auction.getEntries()) {
            int seat = entry.getDirection().index();
            // An odd seat index is taken as North or South, and only the first such entry naming
            // the Strain singleton is kept.
            if (declarer == null && seat % 2 == 1 && entry.getBid().getSuit() == Strain.Companion.getInstance()) {
                declarer = entry.getDirection();
            }
        }
        assertSame(declarer, play.getDeclarer());
        assertFalse(play.findViewById(R.id.bidPanel).isShown());
        Game game = play.getGame();
        assertSame(Strain.Companion.getInstance(), game.getTrump());

        // West led; the table is drawn with the lead, and the hand lies inside the laid-out view
        BridgeTableView table = play.tableView;
        // The opening lead is already on the trick before the human is asked to play.
        assertEquals(1, game.getCurrentTrick().getCards().size());
        // The frame is drawn in the same order run() uses before the sprite positions are read.
        draw(table, "drawHand", "drawTableBackground", "drawContract", "drawTrick", "drawSides");
        for (Card card : game.getSouthPlayer().getCards()) {
            CardSprite sprite = sprites(table).get(card.toString());
            // The bottom edge of each South card must lie within the view's height.
            assertTrue(sprite.getY() + sprite.getBitmap().getHeight() <= table.getHeight());
        }

        Card illegal = illegalCard(game);
        assertFalse(tap(table, illegal));
        assertEquals(1, game.getCurrentTrick().getCards().size());
        while (!game.isFinished()) {
            // Every remaining turn must be the human's; each plays the first playable card by a
            // tap and checks that it left the hand.
            assertTrue(play.isHumanTurn());
            Player player = game.getCurrentPlayer();
            Card card = player.getPlayableCards(game.getCurrentTrick()).get(0);
            assertTrue(tap(table, card));
            assertFalse(player.getCards().contains(card));
        }
        assertEquals(13, game.getTrickCount());
        draw(table, "drawCards");
        ScoreKeeper keeper = play.scoreKeeper;
        int we = keeper.weScore;
        int they = keeper.theyScore;
        assertTrue(we + they > 0);
        assertTrue(play.findViewById(R.id.nextDealButton).isShown());

        play.findViewById(R.id.nextDealButton).performClick();
        assertFalse(play.auction.isFinished());
        assertTrue(play.findViewById(R.id.bidPanel).isShown());
        // The next deal starts a new auction and shows the bid panel again, but keeps the same
        // ScoreKeeper object.
        assertSame(keeper, play.scoreKeeper);
        // Leaving the game hands the keeper on to the next game
        play.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        // Built with no intent, the new game must still get the same keeper with its totals.
        PlayActivity next = Robolectric.buildActivity(PlayActivity.class).setup().get();
        assertSame(keeper, next.scoreKeeper);
        assertEquals(we, next.scoreKeeper.weScore);
        assertEquals(they, next.scoreKeeper.theyScore);
    }
}
