package app.bridge.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.SurfaceView;

import solrerix.Card;
import solrerix.Direction;
import solrerix.East;
import solrerix.NoTrumpMode;
import solrerix.North;

import bidding2.Bid;

import com.selrotor.alphabridge.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BridgeTableView extends SurfaceView implements Runnable {
    public static final Companion companion = new Companion(null);

    private boolean isAuctionDone;
    
    private Paint mPaint;
    private Paint fontPaint;
    
    // Card hands data
    private volatile List<Card> handCardList;
    private volatile List<Card> dummyList;
    private List<Card> eastList;
    
    // Card sprites and positioning
    private volatile Direction gameMode;
    private final HashMap<String, CardSprite> cardViews = new HashMap<>();
    private final float startMargin = getResources().getDimension(R.dimen.start_margin);
    private final float cardTopMargin = getResources().getDimension(R.dimen.cardtop_margin);
    private float cardHeight;
    private float dummySpacing;
    private float viewWidth, viewHeight, bottomMargin, bidRowTop;
    private float cardSpacing;
    private float cardBitmapWidthF;

    private volatile CardSprite highlightCard = new CardSprite();
    private Bitmap eastBitmap;
    private boolean finished;
    private int bitmapHeight = 1;
    private int cardWidth =1;

    private Thread thread;
    private volatile boolean running = true;
    private ArrayList<String> biddingData = new ArrayList<>();
    private Bid contract;
    private String gameMessage = "";

    private void drawBidding(Canvas canvas) {
        Bitmap bitmap;
        int i = 0;
        float leftMargin = getResources().getDimension(R.dimen.left_margin);
        float topMargin = getResources().getDimension(R.dimen.top_margin);
        int rowHeight = (int) getResources().getDimension(R.dimen.rowHeight);
        Paint paint = this.mPaint;
        if (paint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaint");
            throw null;
        }
        paint.setTextSize(getResources().getDimension(R.dimen.textsize));
        Paint paint2 = this.mPaint;
        if (paint2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaint");
            throw null;
        }
        paint2.setColor(Color.BLUE);
        float f = 2;
        canvas.drawText("WEST", seatOffset(0) - (leftMargin * f), (cardHeight / f) + topMargin, this.mPaint);
        Paint paint3 = this.mPaint;
        if (paint3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaint");
            throw null;
        }
        paint3.setColor(Color.RED);
        canvas.drawText("NORTH", seatOffset(1) - (leftMargin * f), (cardHeight / f) + topMargin, this.mPaint);
        Paint paint4 = this.mPaint;
        if (paint4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaint");
            throw null;
        }
        paint4.setColor(Color.BLUE);
        canvas.drawText("EAST", seatOffset(2) - (leftMargin * f), (cardHeight / f) + topMargin, this.mPaint);
        Paint paint5 = this.mPaint;
        if (paint5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaint");
            throw null;
        }
        paint5.setColor(Color.RED);
        canvas.drawText("SOUTH", seatOffset(3) - (leftMargin * f), (cardHeight / f) + topMargin, this.mPaint);
        Paint paint6 = this.mPaint;
        if (paint6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaint");
            throw null;
        }
        paint6.setColor(Color.BLACK);
        float f2 = bidRowTop + (cardHeight / f);
        for (int size = biddingData.size(); i < size; size = size) {
            int i2 = i + 1;
            int i3 = i % 4;
            String bid = biddingData.get(i) + ' ' + i;
            if (StringsKt.contains(bid, "CLUBS", false)) {
                String substring = bid.substring(0, 2);
                float seatOffset = (seatOffset(i3) - (leftMargin * f)) + (topMargin / 5);
                Paint paint7 = this.mPaint;
                if (paint7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawText(substring, seatOffset, f2, paint7);
                bitmap = getClubBid();
                Bitmap bitmap2 = bitmap;
                float seatOffset2 = seatOffset(i3) - ((3 * leftMargin) / f) + (topMargin / 5);
                float f3 = (f2 - ((float) rowHeight)) + ((3 * topMargin) / 5);
                Paint paint8 = this.mPaint;
                if (paint8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawBitmap(bitmap2, seatOffset2, f3, paint8);
            } else if (StringsKt.contains(bid, "DIAMONDS", false)) {
                String substring3 = bid.substring(0, 2);
                float seatOffset3 = (seatOffset(i3) - (leftMargin * f)) + (topMargin / 5);
                Paint paint9 = this.mPaint;
                if (paint9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawText(substring3, seatOffset3, f2, paint9);
                bitmap = getDiamondBid();
                Bitmap bitmap3 = bitmap;
                float seatOffset4 = seatOffset(i3) - ((3 * leftMargin) / f) + (topMargin / 5);
                float f4 = (f2 - ((float) rowHeight)) + ((3 * topMargin) / 5);
                Paint paint10 = this.mPaint;
                if (paint10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawBitmap(bitmap3, seatOffset4, f4, paint10);
            } else if (StringsKt.contains(bid, "HEARTS", false)) {
                String substring5 = bid.substring(0, 2);
                float seatOffset5 = (seatOffset(i3) - (leftMargin * f)) + (topMargin / 5);
                Paint paint11 = this.mPaint;
                if (paint11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawText(substring5, seatOffset5, f2, paint11);
                bitmap = getHeartBid();
                Bitmap bitmap4 = bitmap;
                float seatOffset6 = seatOffset(i3) - ((3 * leftMargin) / f) + (topMargin / 5);
                float f5 = (f2 - ((float) rowHeight)) + ((3 * topMargin) / 5);
                Paint paint12 = this.mPaint;
                if (paint12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawBitmap(bitmap4, seatOffset6, f5, paint12);
            } else if (StringsKt.contains(bid, "SPADES", false)) {
                String substring7 = bid.substring(0, 2);
                float seatOffset7 = (seatOffset(i3) - (leftMargin * f)) + (topMargin / 5);
                Paint paint13 = this.mPaint;
                if (paint13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawText(substring7, seatOffset7, f2, paint13);
                bitmap = getSpadeBid();
                Bitmap bitmap5 = bitmap;
                float seatOffset8 = seatOffset(i3) - ((3 * leftMargin) / f) + (topMargin / 5);
                float f6 = (f2 - ((float) rowHeight)) + ((3 * topMargin) / 5);
                Paint paint14 = this.mPaint;
                if (paint14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawBitmap(bitmap5, seatOffset8, f6, paint14);
            } else if (StringsKt.contains(bid, "PASS", false)) {
                String substring9 = bid.substring(0, bid.length() - 2);
                String substring10 = substring9.substring(0, 1);
                String upperCase = substring10.toUpperCase(new Locale(""));
                String substring11 = substring9.substring(1);
                String lowerCase = substring11.toLowerCase(new Locale(""));
                String str3 = upperCase + lowerCase;
                float seatOffset9 = (seatOffset(i3) - (((float) 2) * leftMargin)) + (topMargin / 5);
                Paint paint15 = this.mPaint;
                if (paint15 != null) {
                    canvas.drawText(str3, seatOffset9, f2, paint15);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
            } else if (StringsKt.contains(bid, "DOUBLE", false)) {
                Paint paint16 = this.mPaint;
                if (paint16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                paint16.setTextSize(getResources().getDimension(R.dimen.bidText));
                float seatOffset10 = (seatOffset(i3) - (((float) 2) * leftMargin)) + (topMargin / 5);
                Paint paint17 = this.mPaint;
                if (paint17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawText("X", seatOffset10, f2, paint17);
            } else {
                Paint paint18 = this.mPaint;
                if (paint18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                paint18.setTextSize(getResources().getDimension(R.dimen.textsize));
                String substring12 = bid.substring(0, bid.length() - 2);
                float seatOffset11 = seatOffset(i3) - (leftMargin * f);
                Paint paint19 = this.mPaint;
                if (paint19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawText(substring12, seatOffset11, f2, paint19);
            }
            if (i3 == 3) {
                f2 += rowHeight;
            }
            i = i2;
        }
        Paint paint20 = this.fontPaint;
        if (paint20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontPaint");
            throw null;
        }
        paint20.setTypeface(Typeface.create(Typeface.DEFAULT, 0));
        StringBuilder sb = new StringBuilder();
        sb.append("Contract: ");
        Bid bid2 = contract;
        sb.append(bid2 != null ? bid2.describe() : null);
        String sb2 = sb.toString();
        Paint paint21 = this.fontPaint;
        if (paint21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontPaint");
            throw null;
        }
        int measureText = (int) paint21.measureText(sb2);
        float dimension = getResources().getDimension(R.dimen.highbid_margin);
        float f7 = (viewWidth - (leftMargin * f)) - measureText;
        float f9 = (f7 / f) + leftMargin;
        float f10 = dimension + rowHeight * 12 + leftMargin / 4;
        Paint paint22 = this.fontPaint;
        if (paint22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontPaint");
            throw null;
        }
        canvas.drawText(sb2, f9, f10, paint22);
    }

    private void drawHand(Canvas canvas) {
        List handCardList = this.handCardList;
        if (handCardList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handCardList");
            handCardList = null;
        }
        this.cardSpacing = (viewWidth - startMargin - cardBitmapWidthF) / 12;
        final float startX = startMargin / ((float) 2) + (((viewWidth - startMargin) - cardBitmapWidthF - (((float) (handCardList.size() - 1)) * cardSpacing)) / ((float) 2));
        if (handCardList.size() > 0) {
            int i = 0;
            int size = handCardList.size();
            while (true) {
                Bitmap bitmap = MapsKt.getValue(cardViews, ((Card) handCardList.get(i)).toString()).getBitmap();
                if (isAuctionDone) {
                    CardSprite cardSprite = highlightCard;
                    if (Intrinsics.areEqual(bitmap, cardSprite != null ? cardSprite.getBitmap() : null)) {
                        CardSprite cardSprite2 = highlightCard;
                        float f = 0.0f;
                        float x = cardSprite2 != null ? cardSprite2.getX() : 0.0f;
                        CardSprite cardSprite3 = highlightCard;
                        if (cardSprite3 != null) {
                            f = cardSprite3.getY();
                        }
                        CardSprite cardSprite4 = highlightCard;
                        if (cardSprite4 != null) {
                            Bitmap bitmap2 = cardSprite4.getBitmap();
                            if (bitmap2 != null) {
                                Paint paint = mPaint;
                                if (paint == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                                    paint = null;
                                }
                                canvas.drawBitmap(bitmap2, x, f, paint);
                            }
                        }
                    } else {
                        float cardSpacing = startX + (this.cardSpacing * i);
                        float f2 = viewHeight - this.cardHeight - this.startMargin;
                        Paint paint2 = mPaint;
                        if (paint2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                            paint2 = null;
                        }
                        canvas.drawBitmap(bitmap, cardSpacing, f2, paint2);
                    }
                } else {
                    float cardSpacing2 = startX + (this.cardSpacing * i);
                    float f3 = viewHeight - this.cardHeight - this.startMargin;
                    Paint paint3 = mPaint;
                    if (paint3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                        paint3 = null;
                    }
                    canvas.drawBitmap(bitmap, cardSpacing2, f3, paint3);
                }
                if (i + 1 < size) {
                    i++;
                } else {
                    return;
                }
            }
        }
    }

    private void drawSides(Canvas canvas) {
        dummySpacing = (viewWidth - startMargin - cardBitmapWidthF) / 12;
        Direction gameMode = this.gameMode;
        Objects.requireNonNull(gameMode);
        // Where the dummy sits as seen from this player decides how its cards are laid out
        Direction relativePartner = CardMath.relativeTo(gameMode, North.factory3.getInstance());
        List<Card> xCards = dummyList;
        int nextIndex, nextIndex2;
        if (Intrinsics.areEqual(North.factory3.getInstance(), relativePartner)){
            final float dummyStartX = startMargin / 2 + ((13 - xCards.size()) * dummySpacing / 2);
            int i = 0;
            int size = xCards.size();
            if (size > 0){
                while(true) {
                    Bitmap cardBitmap = MapsKt.getValue(cardViews, xCards.get(i).toString()).getBitmap();
                    if (isAuctionDone) {
                        CardSprite hc = highlightCard;
                        if (Intrinsics.areEqual(cardBitmap, (hc == null) ? null : hc.getBitmap())) {
                            float hcx = (hc==null)?0f:hc.getX();
                            float hcy = (hc==null)?0f:hc.getY();
                            if (hc != null) {
                                Bitmap bmp = hc.getBitmap();
                                if (bmp != null) {
                                    canvas.drawBitmap(bmp, hcx, hcy, mPaint);
                                }
                            }
                        } else {
                            float cx = (dummyStartX + (i * dummySpacing));
                            float cy = cardTopMargin;
                            canvas.drawBitmap(cardBitmap, cx, cy, mPaint);
                        }
                    } else {
                        float cx0 = dummyStartX + i * dummySpacing;
                        float cy0 = cardTopMargin;
                        canvas.drawBitmap(cardBitmap, cx0, cy0, mPaint);
                    }
                    if ((nextIndex2 = i + 1) == size) break;
                    i = nextIndex2;
                }
            }
            drawWestCards(canvas);
        }
        else if (Intrinsics.areEqual(NoTrumpMode.factory.getInstance(), relativePartner)) {
            float dstX = (viewHeight - cardTopMargin - bottomMargin - (2 * cardHeight)-cardBitmapWidthF - 4*startMargin) /12;
            final float dstStartX = bottomMargin + cardHeight + 2*startMargin + ((13 - xCards.size()) * dstX / 2f);
            Matrix cardMatrix1 = new Matrix();
            cardMatrix1.setRotate(90);
            int size2 = xCards.size();
            int i2 = 0;
            if (size2 > 0) {
                while (true) {
                    Bitmap backBitmap = MapsKt.getValue(cardViews, xCards.get(i2).toString()).getBitmap();
                    backBitmap = Bitmap.createBitmap(backBitmap, 0, 0, cardWidth, bitmapHeight, cardMatrix1, true);
                    float dx = -cardHeight / 2;
                    float dy = dstStartX + i2 * dstX;
                    canvas.drawBitmap(backBitmap, dx, dy, mPaint);
                    if ((nextIndex = i2 + 1) == size2) break;
                    i2 = nextIndex;
                }
            }
            drawNorthCards(canvas);
        } else {
            if (Intrinsics.areEqual(East.factory2.getInstance(), relativePartner)) {
                float dstX = (viewHeight - cardTopMargin - bottomMargin - (2 * cardHeight)-cardBitmapWidthF - 4*startMargin) /12;
                final float dstStartX = bottomMargin + cardHeight + 2*startMargin + ((13 - xCards.size()) * dstX / 2f);
                Matrix cardMatrix = new Matrix();
                cardMatrix.setRotate(270);
                int size2 = xCards.size();
                int i2 = 0;
                if (size2 > 0) {
                    while (true) {
                        Bitmap backBitmap = MapsKt.getValue(cardViews, xCards.get(i2).toString()).getBitmap();
                        backBitmap = Bitmap.createBitmap(backBitmap, 0, 0, cardWidth, bitmapHeight, cardMatrix, true);
                        float dx = viewWidth - cardHeight / 2;
                        float dy = dstStartX + (xCards.size() - 1 - i2) * dstX;
                        canvas.drawBitmap(backBitmap, dx, dy, mPaint);
                        if ((nextIndex = i2 + 1) == size2) break;
                        i2 = nextIndex;
                    }
                }
                drawWestCards(canvas);
                drawNorthCards(canvas);
            }
            return;
        }
        drawEast(canvas);
    }

    private void drawEast(Canvas canvas) {
        Matrix cardMatrix = new Matrix();
        cardMatrix.postRotate(-90);
        eastBitmap = Bitmap.createBitmap(companion.getCardBack(), 0, 0, cardWidth, bitmapHeight, cardMatrix, true);
        float dstX = (viewHeight - cardTopMargin - bottomMargin - (2 * cardHeight)-cardBitmapWidthF - 4*startMargin) /12;
        final float dstStartX = bottomMargin + cardHeight + 2*startMargin + ((13 - eastList.size()) * dstX / 2f);
        for (int i=0;i < eastList.size();i++){
            canvas.drawBitmap(Objects.requireNonNull(eastBitmap), viewWidth - cardHeight / 2, dstStartX + (eastList.size() - 1 - i) * dstX, mPaint); }
    }
}
