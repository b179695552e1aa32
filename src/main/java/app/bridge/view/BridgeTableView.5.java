package app.bridge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.selrotor.alphabridge.R;

import solrerix.SolreRix;
import solrerix.Card;
import solrerix.Direction;
import solrerix.Hand;
import solrerix.Trick;

import bidding2.Bid;
import bidding2.DealOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import kotlin.collections.MapsKt;

/** Responsible for actual rendering a game on a bridge table */
public final class BridgeTableView extends SurfaceView implements Runnable {

    public static final Companion companion = new Companion(null);
    public Bitmap clubBid;
    public Bitmap diamondBid;
    private final float[] cardOffsetsA;
    private final float[] cardStepsA;
    private final float[] cardStepsB;
    private final float[] bottomXOffsets;
    private final float[] centerXOffsets;
    private final float[] cardOffsetsB;
    private final float[] eastOffsets;
    private final float[] topYOffsets;
    private volatile Direction gameMode;
    /** The current trick */
    private volatile Trick currentTrick;
    /** The contract (bid) */
    private Bid contract;
    private String emptyText = "";
    private String statusText;
    private volatile SolreRix game;
    private final HashMap<String, CardSprite> cardViews = new HashMap<>();
    private String labelText = "";
    /** Whether the direction arrow should be drawn */
    private volatile boolean highlightPromptArrow = true;
    /** List of cards in the north hand */
    private List<Card> northList;
    /** List of cards in the west hand */
    private List<Card> westList;
    private Hand bidding;
    /** List of cards */
    private List<Bitmap> cardList;
    /** List of bids */
    private ArrayList<String> biddingData = new ArrayList<>();
    private volatile boolean startBidding = true;
    private Thread thread;
    private volatile boolean running = true;
    private boolean finished;
    private boolean finishedRound;
    /** Set once the last dealt card has reached its place */
    private volatile boolean timeOut;
    private SurfaceHolder surfaceHolder;
    private Paint mPaint;
    private Paint fontPaint;
    private final float startMargin = getResources().getDimension(R.dimen.start_margin);
    private final float topMargin = getResources().getDimension(R.dimen.top_margin);
    private final float cardTopMargin = getResources().getDimension(R.dimen.cardtop_margin);
    private int cardWidth = 1;
    private Bitmap westCardBitmap;
    private int bitmapHeight = 1;
    private float viewWidth, viewHeight;
    private float bottomMargin;
    private float cardHeight, cardHeight2, cardBitmapWidthF;
    private SharedPreferences sharedPref;
    private Context mContext;

    private void drawContract(Canvas canvas) {
        fontPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        String descriptionString = "Contract: " + ((contract == null) ? null : contract.describe());
        int textWidth = (int) fontPaint.measureText(descriptionString);
        float textPositionX = (viewWidth - textWidth) / 2;
        float textPositionY =
                topMargin + 2 * cardTopMargin + cardHeight + cardHeight2 / 2;
        canvas.drawText(descriptionString, textPositionX, textPositionY, fontPaint);
    }

    private void drawNorthCards(Canvas canvas) {
        float cardStepWidth = (viewWidth - startMargin - cardBitmapWidthF) / 12;
        float startPositionX =
                startMargin / 2 + (13 - northList.size()) * cardStepWidth / 2;
        for (int ii = 0; ii < northList.size(); ii++) {
            Bitmap bitmap = companion.getBackCard();
            canvas.drawBitmap(bitmap, startPositionX + ii * cardStepWidth, cardTopMargin, mPaint);
        }
    }

    private void drawTrick(Canvas canvas) {
        List<Card> orderedPair = currentTrick.getCards();
        if (orderedPair.size() > 0) {
            for (int ii = 0, count = orderedPair.size(); ii < count; ii++) {
                Card card = orderedPair.get(ii);
                Direction playerDirection = currentTrick.getPlayer(card).getDirection();
                PointF toPointF = arrowPosition(playerDirection);
                CardSprite cardSprite = MapsKt.getValue(cardViews, card.toString());
                cardSprite.setTargetX(toPointF.x);
                cardSprite.setTargetY(toPointF.y);
                Bitmap bitmap = cardSprite.getBitmap();

                Direction seat = BidUtils.relativeDirection(Objects.requireNonNull(gameMode), playerDirection);

                String speed = sharedPref.getString("animationSpeedSetting", "normal");
                float step;
                if ("normal".equals(speed)) {
                    step = 4 * cardTopMargin;
                } else if ("fast".equals(speed)) {
                    step = 5 * cardTopMargin;
                } else {
                    step = 6 * cardTopMargin;
                }
                cardSprite.slide(seat, step);

                canvas.drawBitmap(bitmap, cardSprite.getX(), cardSprite.getY(), mPaint);
            }

            // Frame the winning card once the trick is complete
            if (currentTrick.getCards().size() == 4) {
                Card lastCard = currentTrick.getWinningCard();
                Direction playerDirection = lastCard == null ? null : currentTrick.getPlayer(lastCard).getDirection();
                PointF toPointF = playerDirection == null ? null : arrowPosition(playerDirection);
                if (toPointF == null) {
                    toPointF = new PointF(0, 0);
                }
                mPaint.setColor(Color.BLUE);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2.0f);
                canvas.drawRect(toPointF.x, toPointF.y,
                        toPointF.x + cardBitmapWidthF, toPointF.y + cardHeight, mPaint);
                highlightPromptArrow = false;
            }

            // Arrow showing player position
            if (highlightPromptArrow) {
                if (!finished) {
                    drawDirectionArrow(canvas, game.getCurrentPlayer().getDirection());
                }
            }
        }
        // Text shown while the game is not finished
        if (!game.isFinished()) {
            int textWidth = (int) fontPaint.measureText(emptyText);
            canvas.drawText(emptyText, (viewWidth - textWidth) / 2,
                    cardTopMargin + cardHeight + cardHeight2 / 2, fontPaint);
        }
    }

    private void drawWestCards(Canvas canvas) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        westCardBitmap =
                Bitmap.createBitmap(companion.getBackCard(), 0, 0,
                        companion.getBackCard().getWidth(),
                        companion.getBackCard().getHeight(),
                        matrix, true);
        float cardStepHeight;
        cardStepHeight = (viewHeight - cardTopMargin - bottomMargin - 2 * cardHeight
                - cardBitmapWidthF - startMargin * 4) / 12;
        float startPositionY =
                (bottomMargin + cardHeight + startMargin * 2) + (13 - westList.size()) * cardStepHeight / 2;
        for (int ii = 0; ii < westList.size(); ii++) {

            canvas.drawBitmap(westCardBitmap, -cardHeight / 2, startPositionY + ii * cardStepHeight, mPaint);
        }
    }

    private int seatOffset(int ii) {
        float mStartMargin = getResources().getDimension(R.dimen.left_margin);
        int xOffset = (int) (viewWidth - mStartMargin * 2) / 4;

        int centerOffset = 5 * xOffset;
        for (int jj = ii; jj < 4; jj++) {
            centerOffset -= xOffset;
        }
        return centerOffset;
    }

    /**
     * Starts a new round of play
     */
    private void startRound(ScoreKeeper scoreKeeper) {
        DealOptions dealOptions = new DealOptions(new Random().nextBoolean(), new Random().nextBoolean());
        scoreKeeper.newDeal(dealOptions);
        statusText = scoreKeeper.toString();
        labelText = "We: " + scoreKeeper.ourScore + ", They: " + scoreKeeper.theirScore;
    }

    private void animateCards(Canvas canvas) {
        float cardStepWidth = (viewWidth - startMargin - cardBitmapWidthF) / 12;
        float startPositionX = startMargin / 2;
        canvas.drawColor(Color.WHITE);

        String speed = PreferenceManager.getDefaultSharedPreferences(mContext).getString("animationSpeedSetting", "normal");
        if (speed == null) {
            speed = "normal";
        }
        float mStep;
        switch (speed) {
            case "normal":
                mStep = 3 * topMargin;
                break;
            case "fast":
                mStep = 4 * topMargin;
                break;
            default:
                mStep = 5 * topMargin;
                break;
        }
        float xStep = mStep;
        float endY = viewHeight - cardHeight - bottomMargin;

        // Steps in X, Y
        for (int ii = 0; ii < 13; ii++) {
            // Player's hand steps in Y
            cardStepsB[ii] = xStep * endY / (startPositionX + ii * cardStepWidth);
            // West, East Card Steps
            bottomXOffsets[ii] =
                    xStep * (viewHeight - bottomMargin - cardHeight - startMargin * 2)
                            / (startPositionX + ii * cardStepWidth);
        }

        for (int ii = 0; ii < cardList.size(); ii++) {
            // Offsets in X
            cardStepsA[ii] = xStep;
            cardOffsetsA[ii] += cardStepsA[ii];
            if (cardOffsetsA[ii] >= startPositionX + ii * cardStepWidth) {
                cardOffsetsA[ii] = (startPositionX + ii * cardStepWidth);
            }

            // Offsets in Y
            cardOffsetsB[ii] += cardStepsB[ii];
            if (cardOffsetsB[ii] >= endY) {
                cardOffsetsB[ii] = endY;
            }
            if (cardOffsetsB[12] >= endY) {
                timeOut = true;
            }
            Bitmap bitmap = cardList.get(ii);
            canvas.drawBitmap(bitmap, cardOffsetsA[ii], cardOffsetsB[ii], mPaint);
        }
        // Animated Card Positions for North
        for (int ii = 0; ii < 13; ii++) {
            centerXOffsets[ii] += xStep;
            if (centerXOffsets[ii] >= (startPositionX + ii * cardStepWidth)) {
                centerXOffsets[ii] = (startPositionX + ii * cardStepWidth);
            }
            Bitmap bitmap = companion.getBackCard();
            canvas.drawBitmap(bitmap, centerXOffsets[ii], cardTopMargin, mPaint);
        }
        // Animated Card Positions for West
        for (int ii = 0; ii < 13; ii++) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap bitmap =
                    Bitmap.createBitmap(companion.getBackCard(), 0, 0,
                            cardWidth, bitmapHeight, matrix, true);
            float cardStepHeight = (viewHeight - topMargin - bottomMargin - 2 * cardHeight
                    - cardBitmapWidthF - startMargin * 4) / 12;
            eastOffsets[ii] += bottomXOffsets[ii];
            if (eastOffsets[ii] >= bottomMargin + cardHeight + startMargin * 2
                    + cardStepHeight * ii) {
                eastOffsets[ii] = bottomMargin + cardHeight + startMargin * 2 + cardStepHeight * ii;
            }

            canvas.drawBitmap(bitmap, -cardHeight / 2, eastOffsets[ii]
                    , mPaint);
        }

        // Animated Card Positions for East
        for (int ii = 0; ii < 13; ii++) {
            float cardStepHeight =
                    (viewHeight - topMargin - bottomMargin - 2 * cardHeight
                            - cardBitmapWidthF
                            - startMargin * 4) / 12;
            float startPositionY =
                    bottomMargin + cardHeight + startMargin * 2;
            Matrix matrix = new Matrix();
            matrix.postRotate(-90);
            Bitmap bitmap =
                    Bitmap.createBitmap(companion.getBackCard(), 0, 0,
                            cardWidth, bitmapHeight, matrix, true);
            topYOffsets[ii] += bottomXOffsets[ii];
            if (topYOffsets[ii] >= (startPositionY + ii * cardStepHeight)) {
                topYOffsets[ii] = startPositionY + ii * cardStepHeight;
            }
            canvas.drawBitmap(bitmap, viewWidth - cardHeight / 2, topYOffsets[ii], mPaint);
        }
    }

    private void drawTableBackground(Canvas canvas) {
        float tableWidth = 3 * cardBitmapWidthF;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2.0f);
        switch (String.valueOf(sharedPref.getInt("tableBackImageSettingIndex", 0))) {
            case "0":
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.light_blue));
                break;
            case "1":
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.light_pink));
                break;
            case "2":
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.light_green));
                break;
        }
        cardHeight2 = (viewHeight - 4 * cardTopMargin - 4 * cardHeight) / 2;
        canvas.drawRect((viewWidth - tableWidth) / 2 - cardTopMargin,
                cardTopMargin + cardHeight + cardHeight2 + cardTopMargin,
                tableWidth + (viewWidth - tableWidth) / 2 + cardTopMargin,
                3 * cardHeight + cardTopMargin + cardHeight2 + 3 * cardTopMargin, mPaint);
        // Arrow showing player position
        if (highlightPromptArrow) {
            drawDirectionArrow(canvas, game.getCurrentPlayer().getDirection());
        }
    }

    public ArrayList<String> getBidding() {
        return biddingData;
    }

    public ArrayList<String> getBiddingData() {
        return biddingData;
    }

    public Bitmap getClubBid() {
        if (clubBid != null)
            return clubBid;
        else
            throw new RuntimeException("Not initialized.");
    }

    public Bitmap getDiamondBid() {
        if (diamondBid != null)
            return diamondBid;
        else
            throw new RuntimeException("Not initialized.");
    }

}
