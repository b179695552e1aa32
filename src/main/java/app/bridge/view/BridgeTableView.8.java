package app.bridge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selrotor.alphabridge.gui.playGame.PlayActivity;

import solrerix.SolreRix;
import solrerix.Card;
import solrerix.Direction;
import solrerix.East;
import solrerix.North;
import solrerix.NoTrumpMode;
import solrerix.South;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeTableView extends SurfaceView implements Runnable {

    private Context mContext;
    private SurfaceHolder surfaceHolder;
    private volatile boolean running = true;
    private Thread thread;
    private ArrayList<String> biddingData = new ArrayList<>();
    private String gameMessage = "";
    private Bitmap arrowDown0, arrowUp0, arrowLeft0, arrowRight0;
    private volatile SolreRix game;
    private volatile List<Card> handCardList, dummyCards;
    private volatile CardSprite highlightCard = new CardSprite();
    private final HashMap<String, CardSprite> cardViews = new HashMap<>();
    private boolean startGame, selected;
    private float viewWidth, viewHeight;
    private Paint paint;
    private float cardBitmapWidthF, cardHeight, cardSpacing, cardHeight2, dummySpacing;
    private final float topMargin = getResources().getDimension(com.selrotor.alphabridge.R.dimen.top_margin);
    private final float cardTopMargin = getResources().getDimension(com.selrotor.alphabridge.R.dimen.cardtop_margin);
    private float arrowX, arrowY, bottomMargin;
    private int arrowDownWidth, arrowDownHeight;
    private final float offsetMargin = getResources().getDimension(com.selrotor.alphabridge.R.dimen.offset_margin);
    private volatile Direction gameMode;
    private volatile boolean highlightPromptArrow = true;

    public final void drawDirectionArrow(Canvas canvas, Direction toDirection) {

        Bitmap arrowDown = arrowDown0;
        Direction mode = gameMode;
        Intrinsics.checkNotNull(mode);
        Intrinsics.checkNotNull(toDirection);
        Direction mode1 = BidUtils.relativeDirection(mode, toDirection); //计算出实际方向
        //arrow类型判断
        if (Intrinsics.areEqual(mode1, South.Companion.getInstance())) {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 + cardBitmapWidthF;
            arrowY = 4 * cardTopMargin + bottomMargin + 2 * cardHeight + cardHeight2;

            arrowDown = arrowDown0;
        } else if (Intrinsics.areEqual(mode1, NoTrumpMode.Companion.getInstance())) {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 - cardTopMargin;
            arrowY = 3 * cardTopMargin + cardHeight + cardHeight2 + (cardBitmapWidthF * cardBitmapWidthF / cardHeight);

            arrowDown = arrowLeft0;
        } else if (Intrinsics.areEqual(mode1, North.Companion.getInstance())) {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 + cardBitmapWidthF;
            arrowY = cardHeight + cardHeight2 + offsetMargin;

            arrowDown = arrowUp0;
        } else if (Intrinsics.areEqual(mode1, East.Companion.getInstance())) {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 + 2 * cardBitmapWidthF + cardTopMargin;
            arrowY = 3 * cardTopMargin + cardHeight + cardHeight2 + (cardBitmapWidthF * cardBitmapWidthF / cardHeight);

            arrowDown = arrowRight0;
        }
        float x = arrowX + (cardBitmapWidthF - arrowDownWidth) / 2;
        float y = arrowY + (cardHeight - arrowDownHeight) / 3;
        canvas.drawBitmap(arrowDown, x, y, paint);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public final PointF arrowPosition(Direction d) { //位置
        float arrowX;
        float arrowY;
        Direction mode = gameMode;
        Intrinsics.checkNotNull(mode);
        Direction mode1 = BidUtils.relativeDirection(mode, d); //计算出实际方向
        if (Intrinsics.areEqual(mode1, South.Companion.getInstance())) {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 + cardBitmapWidthF;
            arrowY = 3 * cardTopMargin + 2 * cardHeight + cardHeight2;
        } else if (Intrinsics.areEqual(mode1, NoTrumpMode.Companion.getInstance())) {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2;
            arrowY = 3 * cardTopMargin + cardHeight + cardHeight2 + (cardBitmapWidthF * cardBitmapWidthF / cardHeight);
        } else if (Intrinsics.areEqual(mode1, North.Companion.getInstance())) {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 + cardBitmapWidthF;
            arrowY = 3 * cardTopMargin + cardHeight + cardHeight2;
        } else {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 + 2 * cardBitmapWidthF;
            arrowY = 3 * cardTopMargin + cardHeight + cardHeight2 + (cardBitmapWidthF * cardBitmapWidthF / cardHeight);
        }
        return new PointF(arrowX, arrowY);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //点选手牌
        float x = event.getX();
        float y = event.getY();
        if (startGame) { //游戏开始后
            if (event.getAction() == MotionEvent.ACTION_DOWN) {  //点下
                // 如果卡片间距小于卡片宽度, 使用间距,重叠显示.
                float spacing = cardSpacing;
                if (!(spacing < cardBitmapWidthF)) {
                    spacing = cardBitmapWidthF;
                }
                if (handCardList.size() > 0) {
                    int size = handCardList.size();
                    for (int i = 0; i < size; i++) {
                        CardSprite o = (CardSprite) MapsKt.getValue(cardViews, handCardList.get(i).toString());
                        // Overlapped cards are hit only within their spacing, the last card over its full width.
                        if (i >= handCardList.size() - 1 || !(x > o.getX()) || !(x < o.getX() + spacing)
                                || !(y > o.getY()) || !(y < o.getY() + cardHeight)) {
                            if (i != handCardList.size() - 1 || !(x > o.getX()) || !(x < o.getX() + cardBitmapWidthF)
                                    || !(y > o.getY()) || !(y < o.getY() + cardHeight)) {
                                continue;
                            }
                        }
                        if (!game.isLegal(handCardList.get(i))) {
                            setTouched(false);
                            return false;
                        }
                        setTouched(true);
                        highlightCard = o;
                        CardSprite current = highlightCard;
                        float top = current == null ? 0.0F : current.getY();
                        CardSprite raised = highlightCard;
                        if (raised != null) {
                            raised.setY(top - topMargin);
                        }
                        invalidate();
                    }
                }
                float newSpacing = dummySpacing;
                if (!(newSpacing < cardBitmapWidthF)) {
                    newSpacing = cardBitmapWidthF;
                }
                if (dummyCards.size() > 0) {
                    int size2 = dummyCards.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        CardSprite o = (CardSprite) MapsKt.getValue(cardViews, dummyCards.get(i3).toString());
                        if (i3 >= dummyCards.size() - 1 || !(x > o.getX()) || !(x < o.getX() + newSpacing)
                                || !(y > o.getY()) || !(y < o.getY() + cardHeight)) {
                            if (i3 != dummyCards.size() - 1 || !(x > o.getX()) || !(x < o.getX() + cardBitmapWidthF)
                                    || !(y > o.getY()) || !(y < o.getY() + cardHeight)) {
                                continue;
                            }
                        }
                        //判断上手是否合法
                        if (!game.isLegal(dummyCards.get(i3))) {
                            setTouched(false);
                            return false;
                        }
                        setTouched(true);
                        highlightCard = o;
                        CardSprite current = highlightCard;
                        float top = current == null ? 0.0F : current.getY();
                        CardSprite raised = highlightCard;
                        if (raised != null) {
                            raised.setY(top - topMargin);
                        }
                        invalidate();
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) { // 移动
                float f5 = cardSpacing;
                // 如果卡片间距小于卡片宽度, 使用间距,重叠显示.
                if (!(f5 < cardBitmapWidthF)) {
                    f5 = cardBitmapWidthF;
                }
                if (handCardList.size() > 0) {
                    int size3 = handCardList.size();
                    for (int k = 0; k < size3; k++) {
                        CardSprite o6 = cardViews.get(handCardList.get(k).toString());
                        boolean hit = false;
                        if (k < handCardList.size() - 1) {
                            Intrinsics.checkNotNull(o6);
                            hit = x > o6.getX() && x < o6.getX() + f5 && y > o6.getY() && y < o6.getY() + cardHeight;
                        }
                        if (!hit) {
                            if (k != handCardList.size() - 1) {
                                continue;
                            }
                            Intrinsics.checkNotNull(o6);
                            if (!(x > o6.getX()) || !(x < o6.getX() + cardBitmapWidthF) || !(y > o6.getY())
                                    || !(y < o6.getY() + cardHeight)) {
                                continue;
                            }
                        }
                        if (!game.isLegal(handCardList.get(k))) {
                            setTouched(false);
                            return false;
                        }
                        setTouched(true);
                        highlightCard = cardViews.get(handCardList.get(k).toString());
                        CardSprite current = highlightCard;
                        float top = current == null ? 0.0F : current.getY();
                        CardSprite raised = highlightCard;
                        if (raised != null) {
                            raised.setY(top - topMargin);
                        }
                        invalidate();
                    }
                }
                float f5_2 = dummySpacing;
                if (!(f5_2 < cardBitmapWidthF)) {
                    f5_2 = cardBitmapWidthF;
                }
                if (dummyCards.size() > 0) {
                    int size4 = dummyCards.size();
                    for (int l = 0; l < size4; l++) {
                        CardSprite o13 = (CardSprite) MapsKt.getValue(cardViews, dummyCards.get(l).toString());
                        if (l >= dummyCards.size() - 1 || !(x > o13.getX()) || !(x < o13.getX() + f5_2)
                                || !(y > o13.getY()) || !(y < o13.getY() + cardHeight)) {
                            if (l != dummyCards.size() - 1 || !(x > o13.getX()) || !(x < o13.getX() + cardBitmapWidthF)
                                    || !(y > o13.getY()) || !(y < o13.getY() + cardHeight)) {
                                continue;
                            }
                        }
                        if (!game.isLegal(dummyCards.get(l))) {
                            setTouched(false);
                            return false;
                        }
                        setTouched(true);
                        highlightCard = (CardSprite) MapsKt.getValue(cardViews, dummyCards.get(l).toString());
                        CardSprite current = highlightCard;
                        float top = current == null ? 0.0F : current.getY();
                        CardSprite raised = highlightCard;
                        if (raised != null) {
                            raised.setY(top - topMargin);
                        }
                        invalidate();
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) { //抬起

                float f11 = cardSpacing;
                if (!(f11 < cardBitmapWidthF)) {
                    f11 = cardBitmapWidthF;
                }

                if (handCardList.size() > 0) {
                    int size2 = handCardList.size();
                    for (int j = 0; j < size2; j++) {
                        CardSprite o19 = (CardSprite) MapsKt.getValue(cardViews, handCardList.get(j).toString());
                        if (j >= handCardList.size() - 1 || !(x > o19.getX()) || !(x < o19.getX() + f11)
                                || !(y > o19.getY()) || !(y < o19.getY() + cardHeight)) {
                            if (j != handCardList.size() - 1 || !(x > o19.getX()) || !(x < o19.getX() + cardBitmapWidthF)
                                    || !(y > o19.getY()) || !(y < o19.getY() + cardHeight)) {
                                setSelected(false);
                                highlightPromptArrow = true;
                                invalidate();
                                continue;
                            }
                        }
                        Card card8 = handCardList.get(j);
                        if (game.isLegal(card8)) {  //手牌点选后
                            ((PlayActivity) mContext).playCard(card8);
                            setSelected(true);
                            setTouched(false);
                            return false;
                        }
                        return false;
                    }
                }

                float f2_2 = dummySpacing;
                if (!(f2_2 < cardBitmapWidthF)) {
                    f2_2 = cardBitmapWidthF;
                }
                if (dummyCards.size() > 0) {
                    int size = dummyCards.size();
                    for (int i12 = 0; i12 < size; i12++) {
                        CardSprite o19 = (CardSprite) MapsKt.getValue(cardViews, dummyCards.get(i12).toString());
                        if (i12 >= dummyCards.size() - 1 || !(x > o19.getX()) || !(x < o19.getX() + f2_2)
                                || !(y > o19.getY()) || !(y < o19.getY() + cardHeight)) {
                            if (i12 != dummyCards.size() - 1 || !(x > o19.getX()) || !(x < o19.getX() + cardBitmapWidthF)
                                    || !(y > o19.getY()) || !(y < o19.getY() + cardHeight)) {
                                setSelected(false);
                                highlightPromptArrow = true;
                                invalidate();
                                continue;
                            }
                        }
                        Card card8 = dummyCards.get(i12);
                        if (game.isLegal(card8)) {
                            ((PlayActivity) mContext).playCard(card8);
                            setSelected(true);
                            setTouched(false);
                            return false;
                        }
                        return false;
                    }
                }
                return true;
            }
        }
        return true;

    }


    public final void stop() {
        running = false;
        try {
            Thread current = thread;
            if (current != null) {
                current.join();
            }
        } catch (InterruptedException e) {

        }
    }


    public final void start() {
        running = true;
        Thread newThread = new Thread(this);
        thread = newThread;
        Intrinsics.checkNotNull(newThread);
        newThread.start();
    }
}
