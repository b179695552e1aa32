package app.bridge.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.SurfaceView;
import android.view.View;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;

import bidding2.Bid;

import solrerix.Card;
import solrerix.East;
import solrerix.Hand;
import solrerix.NoTrumpMode;
import solrerix.Direction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import z3.f_2;

/*
 * Bridge table view. Paints the cards of the four hands around the table. The suits of
 * each hand are ordered from the contract's trump suit, and the edge a hand is drawn on
 * depends on the seat in play.
 */
public final class BridgeTableView extends SurfaceView implements Runnable {
    public Map<Integer, View> views = new LinkedHashMap<>();
    private Context mContext;
    private Paint mPaint;
    private Hand secondHand;

    private int cardWidth = 1;

    private int bitmapHeight = 1;

    private Hand bottomPile;
    private Hand bidding;
    private Bid contract;
    private float bottomMargin;
    private String cardImageSizeSetting;
    private float cardBitmapWidthF;
    private final float startMargin = getResources().getDimension(com.selrotor.alphabridge.R.dimen.start_margin);
    private Hand northHand;
    private float viewHeight;
    private float viewWidth;
    private float cardHeight;
    private final float topMargin = getResources().getDimension(com.selrotor.alphabridge.R.dimen.top_margin);

    private volatile
    Direction currentSeat;


    private final void drawCards(Canvas canvas) {
        ArrayList<Card> northPile;
        ArrayList<Card> southPile;
        ArrayList<Card> eastPile;
        ArrayList<Card> westPile;

        if (String.valueOf(contract == null ? null : contract.getSuit()).equals("CLUBS")) {
            northPile = new ArrayList<>();
            northPile.addAll(bidding.getCardsInSuit(Hearts.constants.getSuit()));
            northPile.addAll(bidding.getCardsInSuit(Spades.constants.getSuit()));
            northPile.addAll(bidding.getCardsInSuit(Diamonds.constants.getSuit()));
            northPile.addAll(bidding.getCardsInSuit(Clubs.constants.getSuit()));

            eastPile = new ArrayList<>();
            eastPile.addAll(northHand.getCardsInSuit(Hearts.constants.getSuit()));
            eastPile.addAll(northHand.getCardsInSuit(Spades.constants.getSuit()));
            eastPile.addAll(northHand.getCardsInSuit(Diamonds.constants.getSuit()));
            eastPile.addAll(northHand.getCardsInSuit(Clubs.constants.getSuit()));

            southPile = new ArrayList<>();
            southPile.addAll(bottomPile.getCardsInSuit(Hearts.constants.getSuit()));
            southPile.addAll(bottomPile.getCardsInSuit(Spades.constants.getSuit()));
            southPile.addAll(bottomPile.getCardsInSuit(Diamonds.constants.getSuit()));
            southPile.addAll(bottomPile.getCardsInSuit(Clubs.constants.getSuit()));

            westPile = new ArrayList<>();
            westPile.addAll(secondHand.getCardsInSuit(Hearts.constants.getSuit()));
            westPile.addAll(secondHand.getCardsInSuit(Spades.constants.getSuit()));
            westPile.addAll(secondHand.getCardsInSuit(Diamonds.constants.getSuit()));
            westPile.addAll(secondHand.getCardsInSuit(Clubs.constants.getSuit()));
        } else if (String.valueOf(contract == null ? null : contract.getSuit()).equals("HEARTS")) {
            northPile = new ArrayList<>();
            northPile.addAll(bidding.getCardsInSuit(Spades.constants.getSuit()));
            northPile.addAll(bidding.getCardsInSuit(Diamonds.constants.getSuit()));
            northPile.addAll(bidding.getCardsInSuit(Clubs.constants.getSuit()));
            northPile.addAll(bidding.getCardsInSuit(Hearts.constants.getSuit()));

            eastPile = new ArrayList<>();
            eastPile.addAll(northHand.getCardsInSuit(Spades.constants.getSuit()));
            eastPile.addAll(northHand.getCardsInSuit(Diamonds.constants.getSuit()));
            eastPile.addAll(northHand.getCardsInSuit(Clubs.constants.getSuit()));
            eastPile.addAll(northHand.getCardsInSuit(Hearts.constants.getSuit()));

            southPile = new ArrayList<>();
            southPile.addAll(bottomPile.getCardsInSuit(Spades.constants.getSuit()));
            southPile.addAll(bottomPile.getCardsInSuit(Diamonds.constants.getSuit()));
            southPile.addAll(bottomPile.getCardsInSuit(Clubs.constants.getSuit()));
            southPile.addAll(bottomPile.getCardsInSuit(Hearts.constants.getSuit()));

            westPile = new ArrayList<>();
            westPile.addAll(secondHand.getCardsInSuit(Spades.constants.getSuit()));
            westPile.addAll(secondHand.getCardsInSuit(Diamonds.constants.getSuit()));
            westPile.addAll(secondHand.getCardsInSuit(Clubs.constants.getSuit()));
            westPile.addAll(secondHand.getCardsInSuit(Hearts.constants.getSuit()));
        } else if (String.valueOf(contract == null ? null : contract.getSuit()).equals("SPADES")) {
            northPile = new ArrayList<>();
            northPile.addAll(bidding.getCardsInSuit(Hearts.constants.getSuit()));
            northPile.addAll(bidding.getCardsInSuit(Clubs.constants.getSuit()));
            northPile.addAll(bidding.getCardsInSuit(Diamonds.constants.getSuit()));
            northPile.addAll(bidding.getCardsInSuit(Spades.constants.getSuit()));

            eastPile = new ArrayList<>();
            eastPile.addAll(northHand.getCardsInSuit(Hearts.constants.getSuit()));
            eastPile.addAll(northHand.getCardsInSuit(Clubs.constants.getSuit()));
            eastPile.addAll(northHand.getCardsInSuit(Diamonds.constants.getSuit()));
            eastPile.addAll(northHand.getCardsInSuit(Spades.constants.getSuit()));

            southPile = new ArrayList<>();
            southPile.addAll(bottomPile.getCardsInSuit(Hearts.constants.getSuit()));
            southPile.addAll(bottomPile.getCardsInSuit(Clubs.constants.getSuit()));
            southPile.addAll(bottomPile.getCardsInSuit(Diamonds.constants.getSuit()));
            southPile.addAll(bottomPile.getCardsInSuit(Spades.constants.getSuit()));

            westPile = new ArrayList<>();
            westPile.addAll(secondHand.getCardsInSuit(Hearts.constants.getSuit()));
            westPile.addAll(secondHand.getCardsInSuit(Clubs.constants.getSuit()));
            westPile.addAll(secondHand.getCardsInSuit(Diamonds.constants.getSuit()));
            westPile.addAll(secondHand.getCardsInSuit(Spades.constants.getSuit()));
        } else {
            northPile = new ArrayList<>();
            northPile.addAll(bidding.getCardsInSuit(Spades.constants.getSuit()));
            northPile.addAll(bidding.getCardsInSuit(Hearts.constants.getSuit()));
            northPile.addAll(bidding.getCardsInSuit(Clubs.constants.getSuit()));
            northPile.addAll(bidding.getCardsInSuit(Diamonds.constants.getSuit()));

            eastPile = new ArrayList<>();
            eastPile.addAll(northHand.getCardsInSuit(Spades.constants.getSuit()));
            eastPile.addAll(northHand.getCardsInSuit(Hearts.constants.getSuit()));
            eastPile.addAll(northHand.getCardsInSuit(Clubs.constants.getSuit()));
            eastPile.addAll(northHand.getCardsInSuit(Diamonds.constants.getSuit()));

            southPile = new ArrayList<>();
            southPile.addAll(bottomPile.getCardsInSuit(Spades.constants.getSuit()));
            southPile.addAll(bottomPile.getCardsInSuit(Hearts.constants.getSuit()));
            southPile.addAll(bottomPile.getCardsInSuit(Clubs.constants.getSuit()));
            southPile.addAll(bottomPile.getCardsInSuit(Diamonds.constants.getSuit()));

            westPile = new ArrayList<>();
            westPile.addAll(secondHand.getCardsInSuit(Spades.constants.getSuit()));
            westPile.addAll(secondHand.getCardsInSuit(Hearts.constants.getSuit()));
            westPile.addAll(secondHand.getCardsInSuit(Clubs.constants.getSuit()));
            westPile.addAll(secondHand.getCardsInSuit(Diamonds.constants.getSuit()));
        }

        ArrayList<Card> eastHand;
        ArrayList<Card> currentSeatHand;
        ArrayList<Card> southHand;

        if (String.valueOf(contract == null ? null : contract.getSuit()).equals("CLUBS")) {
            eastHand = new ArrayList<>();
            eastHand.addAll(bidding.getCardsInSuit(Clubs.constants.getSuit()));
            eastHand.addAll(bidding.getCardsInSuit(Diamonds.constants.getSuit()));
            eastHand.addAll(bidding.getCardsInSuit(Spades.constants.getSuit()));
            eastHand.addAll(bidding.getCardsInSuit(Hearts.constants.getSuit()));

            currentSeatHand = new ArrayList<>();
            currentSeatHand.addAll(northHand.getCardsInSuit(Clubs.constants.getSuit()));
            currentSeatHand.addAll(northHand.getCardsInSuit(Diamonds.constants.getSuit()));
            currentSeatHand.addAll(northHand.getCardsInSuit(Spades.constants.getSuit()));
            currentSeatHand.addAll(northHand.getCardsInSuit(Hearts.constants.getSuit()));

            southHand = new ArrayList<>();
            southHand.addAll(bottomPile.getCardsInSuit(Clubs.constants.getSuit()));
            southHand.addAll(bottomPile.getCardsInSuit(Diamonds.constants.getSuit()));
            southHand.addAll(bottomPile.getCardsInSuit(Spades.constants.getSuit()));
            southHand.addAll(bottomPile.getCardsInSuit(Hearts.constants.getSuit()));
        } else if (String.valueOf(contract == null ? null : contract.getSuit()).equals("HEARTS")) {
            eastHand = new ArrayList<>();
            eastHand.addAll(bidding.getCardsInSuit(Hearts.constants.getSuit()));
            eastHand.addAll(bidding.getCardsInSuit(Clubs.constants.getSuit()));
            eastHand.addAll(bidding.getCardsInSuit(Diamonds.constants.getSuit()));
            eastHand.addAll(bidding.getCardsInSuit(Spades.constants.getSuit()));

            currentSeatHand = new ArrayList<>();
            currentSeatHand.addAll(northHand.getCardsInSuit(Hearts.constants.getSuit()));
            currentSeatHand.addAll(northHand.getCardsInSuit(Clubs.constants.getSuit()));
            currentSeatHand.addAll(northHand.getCardsInSuit(Diamonds.constants.getSuit()));
            currentSeatHand.addAll(northHand.getCardsInSuit(Spades.constants.getSuit()));

            southHand = new ArrayList<>();
            southHand.addAll(bottomPile.getCardsInSuit(Hearts.constants.getSuit()));
            southHand.addAll(bottomPile.getCardsInSuit(Clubs.constants.getSuit()));
            southHand.addAll(bottomPile.getCardsInSuit(Diamonds.constants.getSuit()));
            southHand.addAll(bottomPile.getCardsInSuit(Spades.constants.getSuit()));
        } else if (String.valueOf(contract == null ? null : contract.getSuit()).equals("SPADES")) {
            eastHand = new ArrayList<>();
            eastHand.addAll(bidding.getCardsInSuit(Spades.constants.getSuit()));
            eastHand.addAll(bidding.getCardsInSuit(Diamonds.constants.getSuit()));
            eastHand.addAll(bidding.getCardsInSuit(Clubs.constants.getSuit()));
            eastHand.addAll(bidding.getCardsInSuit(Hearts.constants.getSuit()));

            currentSeatHand = new ArrayList<>();
            currentSeatHand.addAll(northHand.getCardsInSuit(Spades.constants.getSuit()));
            currentSeatHand.addAll(northHand.getCardsInSuit(Diamonds.constants.getSuit()));
            currentSeatHand.addAll(northHand.getCardsInSuit(Clubs.constants.getSuit()));
            currentSeatHand.addAll(northHand.getCardsInSuit(Hearts.constants.getSuit()));

            southHand = new ArrayList<>();
            southHand.addAll(bottomPile.getCardsInSuit(Spades.constants.getSuit()));
            southHand.addAll(bottomPile.getCardsInSuit(Diamonds.constants.getSuit()));
            southHand.addAll(bottomPile.getCardsInSuit(Clubs.constants.getSuit()));
            southHand.addAll(bottomPile.getCardsInSuit(Hearts.constants.getSuit()));
        } else {
            eastHand = new ArrayList<>();
            eastHand.addAll(bidding.getCardsInSuit(Diamonds.constants.getSuit()));
            eastHand.addAll(bidding.getCardsInSuit(Clubs.constants.getSuit()));
            eastHand.addAll(bidding.getCardsInSuit(Hearts.constants.getSuit()));
            eastHand.addAll(bidding.getCardsInSuit(Spades.constants.getSuit()));

            currentSeatHand = new ArrayList<>();
            currentSeatHand.addAll(northHand.getCardsInSuit(Diamonds.constants.getSuit()));
            currentSeatHand.addAll(northHand.getCardsInSuit(Clubs.constants.getSuit()));
            currentSeatHand.addAll(northHand.getCardsInSuit(Hearts.constants.getSuit()));
            currentSeatHand.addAll(northHand.getCardsInSuit(Spades.constants.getSuit()));

            southHand = new ArrayList<>();
            southHand.addAll(bottomPile.getCardsInSuit(Diamonds.constants.getSuit()));
            southHand.addAll(bottomPile.getCardsInSuit(Clubs.constants.getSuit()));
            southHand.addAll(bottomPile.getCardsInSuit(Hearts.constants.getSuit()));
            southHand.addAll(bottomPile.getCardsInSuit(Spades.constants.getSuit()));
        }

        // Move the hands to the table edges that match the seat in play
        Direction seat = this.currentSeat;

        if (f_2.a(seat, NoTrumpMode.Companion.getInstance())) {
            southPile = northPile;
            northPile = eastPile;
            eastHand = southHand;
            eastPile = westPile;
        } else if (f_2.a(seat, East.Companion.getInstance())) {
            northPile = westPile;
        } else {
            eastHand = currentSeatHand;
            eastPile = southPile;
            southPile = westPile;
        }

        float totalWidth;
        float spacing;
        float startX;
        float y;
        if (!eastHand.isEmpty()) {
            int size = eastHand.size();
            for (int counter = 0; counter < size; counter++) {
                Context context = mContext;
                if (context == null) {
                    f_2.p("mContext");
                    context = null;
                }
                f_2.c(cardImageSizeSetting);
                CardView cardView = new CardView(context, 0.0f, 0.0f, (Card) eastHand.get(counter), cardImageSizeSetting);
                totalWidth = (viewWidth - startMargin - cardBitmapWidthF) / 12;
                spacing = (viewWidth - startMargin - cardBitmapWidthF - 12 * totalWidth) / 2;
                startX = spacing + (startMargin / 2);
                y = topMargin;
                Bitmap bitmap = cardView.getBitmap();
                Paint paint = mPaint;
                if (paint == null) {
                    f_2.p("mPaint");
                    paint = null;
                }
                canvas.drawBitmap(bitmap, startX + totalWidth * counter, y, paint);
            }
        }

        Matrix matrix = new Matrix();
        // Cards on the left edge are turned by 90 degrees
        matrix.setRotate(90);

        if (!northPile.isEmpty()) {
            int size = northPile.size();
            for (int counter = 0; counter < size; counter++) {
                totalWidth = viewHeight - topMargin - bottomMargin - 2 * cardHeight - cardBitmapWidthF;
                spacing = (totalWidth - 4 * startMargin) / 12;
                startX = bottomMargin + cardHeight + 2 * startMargin;
                y = startX + spacing * counter;
                Context context = mContext;
                if (context == null) {
                    f_2.p("mContext");
                    context = null;
                }
                f_2.c(cardImageSizeSetting);
                CardView cardView = new CardView(context, 0.0f, 0.0f, (Card) northPile.get(counter), cardImageSizeSetting);
                Bitmap bitmap = cardView.getBitmap();
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                float f = -(cardHeight / 2);
                Paint paint = mPaint;
                if (paint == null) {
                    f_2.p("mPaint");
                    paint = null;
                }
                canvas.drawBitmap(rotateBitmap, f, y, paint);
            }
        }

        matrix = new Matrix();
        // Cards on the right edge are turned by 270 degrees
        matrix.setRotate(270);

        if (!eastPile.isEmpty()) {
            int size = eastPile.size();
            for (int counter = 0; counter < size; counter++) {
                totalWidth = viewHeight - topMargin - bottomMargin - 2 * cardHeight - cardBitmapWidthF;
                spacing = (totalWidth - 4 * startMargin) / 12;
                startX = bottomMargin + cardHeight + 2 * startMargin;
                y = startX + spacing * (eastPile.size() - 1 - counter);
                Context v = mContext;
                if (v == null) {
                    f_2.p("mContext");
                    v = null;
                }
                f_2.c(cardImageSizeSetting);
                CardView cardView = new CardView(v, 0.0f, 0.0f, (Card) eastPile.get(counter), cardImageSizeSetting);
                Bitmap bitmap = cardView.getBitmap();
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, cardWidth, bitmapHeight, matrix, true);
                float f = viewWidth - (cardHeight / 2);
                Paint paint = mPaint;
                if (paint == null) {
                    f_2.p("mPaint");
                    paint = null;
                }
                canvas.drawBitmap(rotateBitmap, f, y, paint);
            }
        }
        if (!southPile.isEmpty()) {
            int size = southPile.size();
            for (int counter = 0; counter < size; counter++) {
                Context context = mContext;
                if (context == null) {
                    f_2.p("mContext");
                    context = null;
                }
                f_2.c(cardImageSizeSetting);
                CardView cardView = new CardView(context, 0.0f, 0.0f, (Card) southPile.get(counter), cardImageSizeSetting);
                totalWidth = (viewWidth - startMargin - cardBitmapWidthF) / 12;
                spacing = (viewWidth - startMargin - cardBitmapWidthF - 12 * totalWidth) / 2;
                startX = spacing + (startMargin / 2);
                y = viewHeight - cardHeight - bottomMargin;
                Bitmap bitmap = cardView.getBitmap();
                Paint paint = mPaint;
                if (paint == null) {
                    f_2.p("mPaint");
                    paint = null;
                }
                canvas.drawBitmap(bitmap, startX + totalWidth * counter, y, paint);
            }
        }
    }


}
