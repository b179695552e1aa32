package app.bridge.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;

import bidding2.Bid;

import solrerix.SolreRix;
import solrerix.Card;
import solrerix.East;
import solrerix.Hand;
import solrerix.NoTrumpMode;
import solrerix.Direction;

import com.selrotor.alphabridge.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BridgeTableView extends SurfaceView implements Runnable {
    // ** definition of some private attributes **
    private Context mContext;
    /** void **
     *  boolean indicator, which is referenced through getStartGame() method
     *  */
    private boolean startGame = false;
    /** void **
     *  boolean indicator to tell whether during bidding or not
     *  */
    private volatile boolean startBidding = true;
    /** void **
     *  setting of card image, which is passed to CardView from the code below
     *  */
    private String cardImageSizeSetting;
    private final float startMargin = getResources().getDimension(R.dimen.start_margin);
    private final float cardTopMargin = getResources().getDimension(R.dimen.cardtop_margin);
    private volatile boolean timeOut = false;
    private final HashMap<String, CardView> cardViews = new HashMap<String, CardView>();
    /** void **
     * ArrayList which have card list in the Hand for each Player
     */
    private List<Card> northList;
    private List<Card> eastList;
    private List<Card> westList;
    private volatile SolreRix game;
    private volatile Direction gameMode;
    /** void **
     * bitmap for spadeBid and heartBid
     */
    public Bitmap spadeBid;
    public Bitmap heartBid;

    /** float **
     * card height
     *  */
    private float cardHeight;
    /** float **
     * card width
     *  */
    private float cardBitmapWidthF;
    /** float **
     * margin of card from bottom
     *  */
    private float bottomMargin;
    /** void **
     * contract bid, whose suit sets the order of the cards in each hand
     *  */
    private Bid contract;
    /** int **
     * maximum frame time, returned by getMAX_FRAME_TIME()
     */
    private final int frameIntervalMs;
    /** float **
     * size of the view
     * */
    private float viewWidth;
    private float viewHeight;
    /** void **
     * MAX FRAME TIME setting
     * */
    public final int getMAX_FRAME_TIME() {
        return frameIntervalMs;
    }
    /** boolean **
     * referencing boolean value of startGame
     * */
    public final boolean getStartGame() { return startGame; }
    public final boolean getStartBidding() { return startBidding; }

    public final boolean getTimeOut() { return timeOut; }

    public final Bitmap getHeartBid() { return heartBid; }

    public final Bitmap getSpadeBid() { return spadeBid; }

    /** void getGameNorthCards() *
     * Set up NorthHands getting from Game class,
     * ordered by the suit of the contract
     * */
    public final Unit getGameNorthCards() {
        Hand handsNorth;
        if (game != null) {

            if (Intrinsics.areEqual(gameMode, NoTrumpMode.Companion.getInstance())) {
                List<Card> cards = game.getEastPlayer().getCards();
                handsNorth = new Hand(cards);
            } else if (Intrinsics.areEqual(gameMode, East.Companion.getInstance())) {
                List<Card> cards = game.getWestPlayer().getCards();
                handsNorth = new Hand(cards);

            } else {
                List<Card> cards = game.getNorthPlayer().getCards();
                handsNorth = new Hand(cards);
            }
            List<Card> CardNorthHeart = handsNorth.cardsOfSuit(Hearts.Companion.getInstance());
            List<Card> CardNorthSpad = handsNorth.cardsOfSuit(Spades.Companion.getInstance());
            List<Card> CardNorthDiamond = handsNorth.cardsOfSuit(Diamonds.Companion.getInstance());
            List<Card> CardNorthClub = handsNorth.cardsOfSuit(Clubs.Companion.getInstance());
            northList = new ArrayList<>();

            String c = String.valueOf(contract == null ? null : contract.getSuit());
            if (!Intrinsics.areEqual(c, "CLUBS")) {
                String d = String.valueOf(contract == null ? null : contract.getSuit());
                if (Intrinsics.areEqual(d, "HEARTS")) {
                    northList.addAll(CardNorthHeart);
                    northList.addAll(CardNorthClub);
                    northList.addAll(CardNorthDiamond);
                    northList.addAll(CardNorthSpad);
                } else {
                    String s = String.valueOf(contract == null ? null : contract.getSuit());
                    if (Intrinsics.areEqual(s, "SPADES")) {
                        northList.addAll(CardNorthSpad);
                        northList.addAll(CardNorthDiamond);
                        northList.addAll(CardNorthClub);
                        northList.addAll(CardNorthHeart);
                    } else {
                        northList.addAll(CardNorthDiamond);
                        northList.addAll(CardNorthClub);
                        northList.addAll(CardNorthHeart);
                        northList.addAll(CardNorthSpad);
                    }
                }
            } else {
                northList.addAll(CardNorthClub);
                northList.addAll(CardNorthDiamond);
                northList.addAll(CardNorthSpad);
                northList.addAll(CardNorthHeart);
            }

            if (northList != null) {

                if (northList.size() > 0) {
                    int count2 = northList.size();

                    for (int i = 0; i < count2; i++) {

                        float x = (viewWidth-startMargin-cardBitmapWidthF)/12 * i + ((viewWidth-startMargin-cardBitmapWidthF)/12 * (13 - northList.size())/2 + startMargin/2);
                        float y = cardTopMargin;

                        Intrinsics.checkNotNull(cardImageSizeSetting);
                        CardView newCard = new CardView(mContext, x, y, northList.get(i), cardImageSizeSetting);
                        cardViews.put(northList.get(i).toString(), newCard);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
    /** void getGameEastCards() *
     * Set up EastHands getting from Game class,
     * ordered by the suit of the contract
     * */
    public final Unit getGameEastCards() {
        Hand handsEast;
        if (game != null) {

            if (Intrinsics.areEqual(gameMode, NoTrumpMode.Companion.getInstance())) {
                List<Card> cards = game.getSouthPlayer().getCards();
                handsEast = new Hand(cards);
            } else if(Intrinsics.areEqual(gameMode, East.Companion.getInstance())) {
                List<Card> cards = game.getNorthPlayer().getCards();
                handsEast = new Hand(cards);

            } else {
                List<Card> cards = game.getEastPlayer().getCards();
                handsEast = new Hand(cards);
            }
            List<Card> CardEastHeart = handsEast.cardsOfSuit(Hearts.Companion.getInstance());
            List<Card> CardEastSpad = handsEast.cardsOfSuit(Spades.Companion.getInstance());
            List<Card> CardEastDiamond = handsEast.cardsOfSuit(Diamonds.Companion.getInstance());
            List<Card> CardEastClub = handsEast.cardsOfSuit(Clubs.Companion.getInstance());
            eastList = new ArrayList<>();

            String c = String.valueOf(contract == null ? null : contract.getSuit());
            if (Intrinsics.areEqual(c, "CLUBS")) {
                eastList.addAll(CardEastHeart);
                eastList.addAll(CardEastSpad);
                eastList.addAll(CardEastDiamond);
                eastList.addAll(CardEastClub);
            } else {
                String d = String.valueOf(contract == null ? null : contract.getSuit());
                if (Intrinsics.areEqual(d, "HEARTS")) {
                    eastList.addAll(CardEastSpad);
                    eastList.addAll(CardEastDiamond);
                    eastList.addAll(CardEastClub);
                    eastList.addAll(CardEastHeart);
                } else {
                    String s = String.valueOf(contract == null ? null : contract.getSuit());
                    if (Intrinsics.areEqual(s, "SPADES")) {
                        eastList.addAll(CardEastHeart);
                        eastList.addAll(CardEastClub);
                        eastList.addAll(CardEastDiamond);
                        eastList.addAll(CardEastSpad);
                    } else {
                        eastList.addAll(CardEastSpad);
                        eastList.addAll(CardEastHeart);
                        eastList.addAll(CardEastClub);
                        eastList.addAll(CardEastDiamond);
                    }
                }
            }
            if (eastList != null) {

                if (eastList.size() > 0) {
                    int count2 = eastList.size();

                    for (int i = 0; i < count2; i++) {

                        float x = viewWidth - cardHeight/2;
                        float y = ((viewHeight - cardTopMargin - bottomMargin - 2*cardHeight - cardBitmapWidthF - 4*startMargin)/12 * (13-eastList.size())/2 + bottomMargin + cardHeight + 2*startMargin) +
                                (viewHeight - cardTopMargin - bottomMargin - 2*cardHeight -cardBitmapWidthF - 4*startMargin)/12 * (eastList.size() - 1 - i);

                        Intrinsics.checkNotNull(cardImageSizeSetting);
                        CardView newCard = new CardView(mContext, x, y, eastList.get(i), cardImageSizeSetting);
                        cardViews.put(eastList.get(i).toString(), newCard);
                    }
                }
            }
        }

        return Unit.INSTANCE;

    }

    /** void getGameWestCards() *
     * Set up WestHands getting from Game class,
     * ordered by the suit of the contract
     * */
    public final Unit getGameWestCards() {
        Hand handsWest;
        if (game!= null) {

            if (Intrinsics.areEqual(gameMode, NoTrumpMode.Companion.getInstance())) {
                List<Card> cards = game.getNorthPlayer().getCards();
                handsWest = new Hand(cards);
            } else if (Intrinsics.areEqual(gameMode, East.Companion.getInstance())) {
                List<Card> cards = game.getSouthPlayer().getCards();
                handsWest = new Hand(cards);

            } else {
                List<Card> cards = game.getWestPlayer().getCards();
                handsWest = new Hand(cards);
            }
            List<Card> CardWestHeart = handsWest.cardsOfSuit(Hearts.Companion.getInstance());
            List<Card> CardWestSpad = handsWest.cardsOfSuit(Spades.Companion.getInstance());
            List<Card> CardWestDiamond = handsWest.cardsOfSuit(Diamonds.Companion.getInstance());
            List<Card> CardWestClub = handsWest.cardsOfSuit(Clubs.Companion.getInstance());
            westList = new ArrayList<>();

            String c = String.valueOf(contract == null ? null : contract.getSuit());
            if (Intrinsics.areEqual(c, "CLUBS")) {
                westList.addAll(CardWestHeart);
                westList.addAll(CardWestSpad);
                westList.addAll(CardWestDiamond);
                westList.addAll(CardWestClub);
            } else {
                String d = String.valueOf(contract == null ? null : contract.getSuit());
                if (Intrinsics.areEqual(d, "HEARTS")) {
                    westList.addAll(CardWestSpad);
                    westList.addAll(CardWestDiamond);
                    westList.addAll(CardWestClub);
                    westList.addAll(CardWestHeart);
                } else {
                    String s = String.valueOf(contract == null ? null : contract.getSuit());
                    if (Intrinsics.areEqual(s, "SPADES")) {
                        westList.addAll(CardWestHeart);
                        westList.addAll(CardWestClub);
                        westList.addAll(CardWestDiamond);
                        westList.addAll(CardWestSpad);
                    } else {
                        westList.addAll(CardWestSpad);
                        westList.addAll(CardWestHeart);
                        westList.addAll(CardWestClub);
                        westList.addAll(CardWestDiamond);
                    }
                }
            }
            if (westList != null) {

                if (westList.size() > 0) {
                    int count2 = westList.size();

                    for (int i = 0; i < count2; i++) {

                        float x = -cardHeight/2;
                        float y = ((viewHeight - cardTopMargin - bottomMargin - 2*cardHeight - cardBitmapWidthF - 4*startMargin)/12 * (13-westList.size())/2 + bottomMargin + cardHeight + 2*startMargin) +
                                (viewHeight - cardTopMargin - bottomMargin - 2*cardHeight -cardBitmapWidthF - 4*startMargin)/12 * i;

                        Intrinsics.checkNotNull(cardImageSizeSetting);
                        CardView newCard = new CardView(mContext, x, y, westList.get(i), cardImageSizeSetting);
                        cardViews.put(westList.get(i).toString(), newCard);
                    }
                }
            }
        }

        return Unit.INSTANCE;

    }

}
