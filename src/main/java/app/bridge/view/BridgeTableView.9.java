package app.bridge.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import solrerix.SolreRix;
import solrerix.Card;
import solrerix.Hand;
import solrerix.Direction;
import solrerix.Trick;

import bidding2.Bid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BridgeTableView extends SurfaceView implements Runnable {
    public static HashMap<String, Bitmap> largeCardBitmaps;
    public static HashMap<String, Bitmap> mediumCardBitmaps;
    public static HashMap<String, Bitmap> largeTextImageMap;
    public static Bitmap backCard;

    private Context context;
    private float viewWidth;
    private Thread thread;
    private SurfaceHolder surfaceHolder;
    private Paint fontPaint;

    private final int frameIntervalMs;

    private Hand northHand;
    private Hand eastHand;
    private Hand westHand;
    private Hand southHand;
    public Bitmap spadeBid;
    public Bitmap heartBid;
    public Bitmap clubBid;
    public Bitmap diamondBid;
    private Bid contract;
    private volatile boolean isRedrawPending;
    private volatile Direction gameMode;
    private volatile List<Card> handCardList;
    private boolean isAuctionDone;
    private boolean startGame;
    private volatile boolean startBidding = true;
    private boolean selected;
    private volatile Trick currentTrick;
    private volatile SolreRix game;
    private volatile boolean timeOut;
    private volatile boolean running = true;
    private boolean finished;
    private ArrayList<String> biddingData = new ArrayList<>();
    private String gameMessage = "";
    private String emptyText = "";
    private volatile boolean highlightPromptArrow = true;
    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    public void run() {
        Canvas canvas = null;
        while (running) {
            long start = System.nanoTime();
            if (surfaceHolder.getSurface().isValid()) {
                try {
                    canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        synchronized (surfaceHolder) {
                            canvas.drawColor(-1);
                            if (getStartBidding()) {
                                // Auction.
                                animateCards(canvas);
                                if (getTimeOut()) {
                                    drawAuction(canvas);
                                }
                            } else if (getStartGame()) {
                                highlightPromptArrow = true;
                                if (handCardList.size() != 0) {
                                    drawHand(canvas);
                                }
                                if (game.isFinished() && finished) {
                                    drawCards(canvas);
                                } else {
                                    drawTableBackground(canvas);
                                    drawContract(canvas);
                                    if (isRedrawPending) {
                                        drawTrick(canvas);
                                        if (game.getTrickCount() > 0) {
                                            drawSides(canvas);
                                        } else {
                                            Trick trick = game.getCurrentTrick();
                                            if (trick.getLead() != null)
                                                drawSides(canvas);
                                        }
                                    }
                                }
                            } else {
                                drawBidding(canvas);
                            }
                        }
                    }
                } finally {
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                        postInvalidate();
                    }
                }
            }
            // Wait out the rest of the frame interval.
            long timeDifference = (System.nanoTime() - start) / 1000000L;
            if (timeDifference < frameIntervalMs) {
                try {
                    Thread.sleep(frameIntervalMs - timeDifference);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    public final void setGameStarted(boolean argStarted) {
        startGame = argStarted;
    }

    public final void setBiddingData(ArrayList<String> biddingData) {
        this.biddingData = biddingData;
    }

    public final void setClubBid(Bitmap clubBid) {
        this.clubBid = clubBid;
    }

    public final void setContract(Bid contract) {
        this.contract = contract;
    }

    public final void setCurrentTricks(Trick newTrick) {
        currentTrick = newTrick;
    }

    public final void setDeal(SolreRix game) {
        this.game = game;
    }

    public final void setDiamondBid(Bitmap diamondBid) {
        this.diamondBid = diamondBid;
    }

    public final void setEastHand(Hand hand) {
        eastHand = hand;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final void setGameMessage(String message) {
        this.gameMessage = message;
    }

    public final void setGamePlayMessage(String playMessage) {
        this.emptyText = playMessage;
    }

    public final void setHeartBid(Bitmap heartBid) {
        this.heartBid = heartBid;
    }

    public final void setHighlightPromptArrow(boolean highlightPromptArrow) {
        this.highlightPromptArrow = highlightPromptArrow;
    }

    public final void setHumanDir(Direction humanDir) {
        gameMode = humanDir;
    }

    public final void setNorthHand(Hand hand) {
        northHand = hand;
    }

    public final void setPlay(boolean play) {
        isRedrawPending = play;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setSouthHand(Hand hand) {
        southHand = hand;
    }

    public final void setSpadeBid(Bitmap spadeBid) {
        this.spadeBid = spadeBid;
    }

    public final void setStartBidding(boolean startBidding) {
        this.startBidding = startBidding;
    }

    public final void setStartGame(boolean startGame) {
        this.startGame = startGame;
    }

    public final void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public final void setTouched(boolean touched) {
        isAuctionDone = touched;
    }

    public final void setWestHand(Hand hand) {
        westHand = hand;
    }

    public static final class Companion {
        public final Bitmap getBackCard() {
            return backCard;
        }

        public final HashMap<String, Bitmap> getLargeTextImageMap() {
            return largeTextImageMap;
        }

        public final HashMap<String, Bitmap> getMediumTextImageMap() {
            return mediumCardBitmaps;
        }

        public final HashMap<String, Bitmap> getSmallTextImageMap() {
            return largeCardBitmaps;
        }

        public final void setBackCard(Bitmap bitmap) {
            backCard = bitmap;
        }

        public final void setLargeTextImageMap(HashMap<String, Bitmap> hashMap) {
            largeTextImageMap = hashMap;
        }

        public final void setMediumTextImageMap(HashMap<String, Bitmap> hashMap) {
            mediumCardBitmaps = hashMap;
        }

        public final void setSmallTextImageMap(HashMap<String, Bitmap> hashMap) {
            largeCardBitmaps = hashMap;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
