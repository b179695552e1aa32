/*
 * Renders a bridge deal on a SurfaceView from its own render thread. run() locks the surface about
 * every 16 ms and uses the phase flags to pick what to draw: the deal animation and auction panel,
 * the bidding grid, the play table with the current trick and side hands, or all four hands face
 * up once play has ended. The host drives the view through setters (setDeal, setHumanDir,
 * setContract, setCurrentTricks and the phase flags) and through the getGame* builders. The
 * builders order each hand by the contract suit and store one CardSprite per card in cardViews,
 * keyed by the card's string. Drawing and touch hit tests read positions from those sprites, and a
 * released legal card goes to PlayActivity.playCard.
 */
package app.bridge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;

import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.DealOptions;

import solrerix.Game;
import solrerix.Card;
import solrerix.Direction;
import solrerix.East;
import solrerix.Hand;
import solrerix.North;
import solrerix.NoTrumpMode;
import solrerix.Player;
import solrerix.South;
import solrerix.Trick;

import com.selrotor.alphabridge.R;
import com.selrotor.alphabridge.gui.playGame.PlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/*
 * Bridge table view. Paints the cards of the four hands around the table. The suits of
 * each hand are ordered from the contract's trump suit, and the edge a hand is drawn on
 * depends on the seat in play.
 */
// Table view that places the card views of the player's hand and of the dummy on the table,
// ordering the suits by the contract suit and placing the dummy by its seat.
/** Responsible for actual rendering a game on a bridge table */
public final class BridgeTableView extends SurfaceView implements Runnable {
    /**
     * Static face-image maps, one per card size, keyed by the image names in CardResources. The
     * constructor replaces all three with new maps and fills only the one matching the size
     * preference, so the other two stay empty.
     */
    public static HashMap<String, Bitmap> largeCards;
    public static HashMap<String, Bitmap> mediumCards;
    public static HashMap<String, Bitmap> smallCards;
    /**
     * Static card-back image, replaced on each construction from the back-design preference. Its
     * width and height become the size used for every card layout and for every rotation crop.
     */
    public static Bitmap backCard;
    /**
     * Holds the static accessors; it is built through the public constructor at the end of the
     * class with a null marker.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * South hand used only by drawCards for the final face-up layout; it is set by setSouthHand,
     * as the other three hands are by their setters. drawCards throws NullPointerException if any
     * of the four is unset.
     */
    private Hand southHand;
    private Hand westHand;
    /**
     * Suit icons drawn after a bid's level in both auction grids. The constructor loads all four,
     * and getClubBid and getDiamondBid throw RuntimeException while theirs is still null.
     */
    public Bitmap clubBid;
    public Bitmap diamondBid;
    public Bitmap heartBid;
    /**
     * Set through setFinished. Together with game.isFinished() it switches run to the face-up
     * reveal, and while it is false drawTrick may draw the turn arrow.
     */
    private volatile boolean finished;
    /** void **
     * bitmap for spadeBid and heartBid
     */
    public Bitmap spadeBid;
    /**
     * Back image turned -90 degrees, rebuilt on every drawEast call and reused for each card in
     * that call.
     */
    private Bitmap eastBitmap;
    /**
     * Back image turned 90 degrees, rebuilt on every drawWestCards call and reused for every west
     * card.
     */
    private Bitmap westCardBitmap;
    /**
     * Dummy cards in display order, built by getGameDummy. drawSides and onTouchEvent read it
     * without a null check, so it must be built before the play phase starts.
     */
    private volatile List<Card> dummyCards;
    /** void **
     * ArrayList which have card list in the Hand for each Player
     */
    private List<Card> eastList;
    /** List of cards in the north hand */
    private List<Card> northList;
    /**
     * Player's own cards in display order, built by getGameCards. run, drawHand and onTouchEvent
     * look up a sprite for each of these cards, so every card here needs an entry in cardViews.
     */
    private volatile List<Card> handCardList;
    /** List of cards in the west hand */
    private List<Card> westList;
    /**
     * Seat of the human player. Every on-screen placement passes it to CardMath.relativeTo or
     * compares it with a seat instance, and several methods throw while it is null.
     */
    private volatile Direction humanDir;
    /** void **
     *  boolean indicator, which is referenced through getStartGame() method
     *  */
    private boolean startGame;
    /** Set once the last dealt card has reached its place */
    private boolean dealLaidOut;
    /**
     * True while a legal card is pressed. drawHand and drawSides then draw the card whose bitmap
     * matches highlightCard at that sprite's raised position instead of at its slot.
     */
    private volatile boolean touched;
    /** void **
     * contract bid, whose suit sets the order of the cards in each hand
     *  */
    private Bid contract;
    /**
     * Top-left slot of the last direction arrow. drawDirectionArrow keeps the previous values when
     * the seat matches none of its four cases; both start at 0.
     */
    private float arrowX;
    private float arrowY;
    /**
     * Horizontal step between dummy cards, set by getGameDummy and drawSides. Touch hit tests use
     * it as the hit width, capped at the card width.
     */
    private float dummySpacing;
    /**
     * Backs the isSelected and setSelected overrides. It is set true after a card is played on
     * release and false when a release misses a card.
     */
    private boolean selected;
    private boolean dragging;
    /**
     * Render thread created by start and joined by stop.
     */
    private Thread thread;
    private float dragX;
    private float dragY;
    private String bidText;
    /**
     * Deal being played, set by setDeal. While it is null, getGameCards only rebuilds sprites for
     * its current list and the other builders do nothing. run and onTouchEvent use it unchecked in
     * the play phase.
     */
    private volatile Game game;
    /** The current trick */
    private volatile Trick currentTrick;
    private Hand northHand;
    private Hand eastHand;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Loop flag of run. stop clears it and then waits for the thread to end.
     */
    private volatile boolean running = true;
    /** void **
     *  boolean indicator to tell whether during bidding or not
     *  */
    private volatile boolean startBidding = true;
    /** List of bids */
    private ArrayList<String> biddingData = new ArrayList<>();
    /**
     * Message text of the auction panel. drawAuction breaks it into two parts at a fixed character
     * count that depends on whether the auction has finished.
     */
    private String gameMessage = "";
    /**
     * Score line built by startRound from the tracker's two scores.
     */
    private String labelText = "";
    /**
     * ScoreKeeper's string form, set by startRound and drawn ten rows below the auction headers.
     */
    private String statusText = "";
    /**
     * Prompt drawn centred below the top row while the game is not finished.
     */
    private String playMessage = "";
    /**
     * Integer card-back width, used as the crop width when card images are rotated. It starts at 1
     * and takes the real width in the constructor, as bitmapHeight takes the height.
     */
    private int cardWidth = 1;
    private int bitmapHeight = 1;
    /**
     * Sprite of the pressed card. onTouchEvent replaces it and moves its y up by topMargin, and
     * the draw routines compare its bitmap to find which card to draw raised.
     */
    private volatile CardSprite highlightCard = new CardSprite();
    /**
     * Card sprites keyed by Card.toString(), filled by the getGame* builders. Lookups through
     * MapsKt.getValue throw NoSuchElementException for a card with no sprite, and a later builder
     * call overwrites the entry for the same card.
     */
    private final HashMap<String, CardSprite> cardViews = new HashMap<>();
    /**
     * Set by setPlay. While it is false, the play phase skips both the trick and the side hands.
     */
    private volatile boolean isRedrawPending = true;
    /** Whether the direction arrow should be drawn */
    private volatile boolean highlightPromptArrow = true;
    private boolean finishedRound;
    /**
     * Margins come from dimension resources. Field initialisers run right after super(context), so
     * getResources() is already usable here.
     */
    private final float startMargin = getResources().getDimension(R.dimen.start_margin);
    private final float topMargin = getResources().getDimension(R.dimen.top_margin);
    private final float cardTopMargin = getResources().getDimension(R.dimen.cardtop_margin);
    private final float offsetMargin = getResources().getDimension(R.dimen.offset_margin);
    /**
     * Per-card state of the deal animation, 13 slots per array: the x and y of the player's face
     * cards, their step sizes, the shared side step, and the positions of the north, west and east
     * backs. animateCards advances and clamps these values every frame, so they keep the deal's
     * progress from one frame to the next.
     */
    private final float[] handCardsX;
    private final float[] handStepsX;
    private final float[] handStepsY;
    private final float[] sideStepsY;
    private final float[] northCardsX;
    private final float[] handCardsY;
    private final float[] westCardsY;
    private final float[] eastCardsY;
    /** int **
     * maximum frame time, returned by getFrameIntervalMs()
     */
    private final int frameIntervalMs;
    // ** definition of some private attributes **
    private Context mContext;
    /**
     * Supplies the canvas for each frame and also serves as the lock that run holds while drawing.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Shared paint whose colour, style, stroke and text size carry over between draw calls, so
     * each routine sets what it needs before it draws.
     */
    private Paint mPaint;
    /**
     * Paint for the contract line, the play prompt and the second part of the auction message. Its
     * typeface is changed in drawAuction and reset to normal by drawContract and drawBidding.
     */
    private Paint fontPaint;
    /** float **
     * size of the view
     * */
    private float viewWidth;
    /**
     * Screen height minus a 56dp reserve. Like viewWidth, it is taken from display metrics rather
     * than from the surface size.
     */
    private float viewHeight;
    /**
     * Auction whose entries drawAuction lays out; its finished state picks the message layout.
     */
    private volatile Auction auction;
    /**
     * Human player; the index of its direction rotates the auction columns in drawAuction.
     */
    private volatile Player human;
    /**
     * Default preferences, read for card size, card back, table colour and animation speed.
     */
    private SharedPreferences sharedPref;
    /**
     * Hand given to the constructor, used only to pick the bitmaps of cardList for the deal
     * animation.
     */
    private Hand initialHand;
    /** List of cards */
    private List<Bitmap> cardList;
    /** void **
     *  setting of card image, which is passed to CardView from the code below
     *  */
    private String cardImageSizeSetting;
    /**
     * Back-design preference index as a string; it selects one of three back images.
     */
    private String cardBackSetting;
    /** float **
     * card height
     *  */
    private float cardHeight;
    /** float **
     * card width
     *  */
    private float cardBitmapWidthF;
    /**
     * Vertical gap between the outer card rows and the centre table, recomputed by
     * drawTableBackground. It stays 0 until that method first runs, and drawContract, drawTrick
     * and both arrow methods depend on it.
     */
    private float cardHeight2;
    /**
     * Horizontal step between the player's cards, set by drawHand and getGameCards and capped at
     * the card width in touch tests.
     */
    private float cardSpacing;
    /**
     * Arrow images. arrowWidth and arrowHeight are measured from the down arrow and are used to
     * centre all four arrows in a card slot.
     */
    private Bitmap arrowDown0;
    private int arrowWidth;
    private int arrowHeight;
    private Bitmap arrowUp0;
    private Bitmap arrowLeft0;
    private Bitmap arrowRight0;
    /** float **
     * margin of card from bottom
     *  */
    private float bottomMargin;
    /**
     * Baseline offset of the first bid row in both auction grids.
     */
    private float bidRowTop;

    /**
     * Loads resources and the bitmaps for the deal animation. The hand passed in only feeds
     * cardList, and tracker supplies the score texts through startRound.
     */
    public BridgeTableView(Context context, String message, Auction auction, Player human, Hand hand, ScoreKeeper tracker) {
        super(context);
        // Every animated card starts at the left margin or the top margin, so all cards fly from
        // the top-left corner toward their slots.
        handCardsX = new float[13];
        for (int i = 0; i < 13; i++) {
            handCardsX[i] = startMargin / 2;
        }
        handStepsX = new float[13];
        handStepsY = new float[13];
        sideStepsY = new float[13];
        northCardsX = new float[13];
        for (int i = 0; i < 13; i++) {
            northCardsX[i] = startMargin / 2;
        }
        handCardsY = new float[13];
        for (int i = 0; i < 13; i++) {
            handCardsY[i] = topMargin;
        }
        westCardsY = new float[13];
        for (int i = 0; i < 13; i++) {
            westCardsY[i] = topMargin;
        }
        eastCardsY = new float[13];
        for (int i = 0; i < 13; i++) {
            eastCardsY[i] = topMargin;
        }
        // 16 ms per frame, which is about 60 frames per second.
        frameIntervalMs = 16;
        mContext = context;
        surfaceHolder = getHolder();
        mPaint = new Paint(65);
        fontPaint = new Paint();
        fontPaint.setColor(Color.BLACK);
        fontPaint.setTextSize(getResources().getDimension(R.dimen.textsize));
        fontPaint.setAntiAlias(true);
        fontPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        // The usable height leaves out 56dp.
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        float reservedHeight = 56 * displayMetrics.density;
        // Example: a display density of 3 reserves 168 px, so a screen 2400 px tall gives a
        // viewHeight of 2232.
        viewWidth = displayMetrics.widthPixels;
        viewHeight = displayMetrics.heightPixels - reservedHeight;
        gameMessage = message;
        this.auction = auction;
        this.human = human;
        sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        initialHand = hand;
        cardList = new ArrayList<>();
        // The preference is stored as an int and turned into "0", "1" or "2" so the string
        // switches below can match it. Any other index loads no face images at all.
        cardImageSizeSetting = String.valueOf(sharedPref.getInt("cardImageSizeSettingIndex", 0));
        // Runs before any drawing, so statusText and labelText are ready for the first frame.
        startRound(tracker);
        cardBackSetting = String.valueOf(sharedPref.getInt("cardBackImageSettingIndex", 0));

        // Index 1 or 2 picks the second or third back; 0 and every other value keep the first.
        int backId = R.drawable.b1fv;
        switch (cardBackSetting) {
            case "1":
                backId = R.drawable.b2fv;
                break;
            case "2":
                backId = R.drawable.b3fv;
                break;
            default:
                break;
        }
        Companion.setBackCard(BitmapFactory.decodeResource(mContext.getResources(), backId));
        // Every card size used in the layout comes from the back image, both as floats and as
        // integer crop sizes.
        cardBitmapWidthF = Companion.getBackCard().getWidth();
        cardWidth = Companion.getBackCard().getWidth();
        cardHeight = Companion.getBackCard().getHeight();
        bitmapHeight = Companion.getBackCard().getHeight();

        setClubBid(BitmapFactory.decodeResource(getResources(), R.drawable.club_bid));
        setDiamondBid(BitmapFactory.decodeResource(getResources(), R.drawable.diamond_bid));
        setHeartBid(BitmapFactory.decodeResource(getResources(), R.drawable.heart_bid));
        setSpadeBid(BitmapFactory.decodeResource(getResources(), R.drawable.spade_bid));

        arrowDown0 = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_down_0);
        // Only the down arrow is measured; the other three arrows are centred using the same size.
        arrowWidth = arrowDown0.getWidth();
        arrowHeight = arrowDown0.getHeight();
        arrowUp0 = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_up_0);
        arrowLeft0 = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_left_0);
        arrowRight0 = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_right_0);
        bottomMargin = getResources().getDimension(R.dimen.bottom_margin);
        bidRowTop = getResources().getDimension(R.dimen.textTop);

        // New empty maps on each construction, so images from an earlier instance of this view are
        // dropped.
        Companion.setSmallTextImageMap(new HashMap<>());
        Companion.setMediumTextImageMap(new HashMap<>());
        Companion.setLargeTextImageMap(new HashMap<>());
        // Load the face images for the chosen card size.
        for (int i = 0; i < 52; i++) {
            // Index i pairs a name with a resource id in CardResources. The switch fills only the
            // map of the chosen size, with all 52 cards.
            switch (cardImageSizeSetting) {
                case "0":
                    Companion.getSmallTextImageMap().put(CardResources.smallImageNames.get(i),
                            BitmapFactory.decodeResource(getResources(), CardResources.smallImageIds.get(i)));
                    break;
                case "1":
                    Companion.getMediumTextImageMap().put(CardResources.mediumImageNames.get(i),
                            BitmapFactory.decodeResource(context.getResources(), CardResources.mediumImageIds.get(i)));
                    break;
                case "2":
                    Companion.getLargeTextImageMap().put(CardResources.largeImageNames.get(i),
                            BitmapFactory.decodeResource(context.getResources(), CardResources.largeImageIds.get(i)));
                    break;
                default:
                    break;
            }
        }

        // Alternate suit colours: spades, hearts, clubs, diamonds.
        List<Card> cards = new ArrayList<>();
        List<Card> hearts = initialHand.getCardsInSuit(Hearts.Companion.getInstance());
        List<Card> spades = initialHand.getCardsInSuit(Spades.Companion.getInstance());
        List<Card> diamonds = initialHand.getCardsInSuit(Diamonds.Companion.getInstance());
        List<Card> clubs = initialHand.getCardsInSuit(Clubs.Companion.getInstance());
        // Spades, hearts, clubs, diamonds is the fixed order in which cards fly during the deal.
        // The contract is still null during construction, so it plays no part here.
        cards.addAll(spades);
        cards.addAll(hearts);
        cards.addAll(clubs);
        cards.addAll(diamonds);
        for (Card card : cards) {
            // The image key is the card's string with each space turned into an underscore, plus a
            // size suffix (_s, _m or _l). The card strings must therefore match the names stored
            // in CardResources.
            String key = new Regex(" ").replace(card.toString(), "_");
            Bitmap bitmap;
            switch (cardImageSizeSetting) {
                case "0":
                    bitmap = Companion.getSmallTextImageMap().get(key + "_s");
                    break;
                case "1":
                    bitmap = Companion.getMediumTextImageMap().get(key + "_m");
                    break;
                case "2":
                    bitmap = Companion.getLargeTextImageMap().get(key + "_l");
                    break;
                default:
                    // With an unknown size index every card is skipped, which leaves cardList
                    // empty.
                    continue;
            }
            // Throws NullPointerException when no image has this key, which stops construction
            // instead of animating a missing card.
            Objects.requireNonNull(bitmap);
            cardList.add(bitmap);
        }
    }

   /**
    * Draws the auction panel once the deal animation has landed: background, score texts, seat
    * headers, every bid in its column, and then a prompt or a final message. It also rebuilds
    * biddingData as a padded, row-major copy of the bids, which drawBidding lays out later.
    */
   private final void drawAuction(Canvas canvas) {
      // A new list on every frame, so bids are not appended twice across frames.
      this.biddingData = new ArrayList<>();
      int backgroundColor = ContextCompat.getColor(this.mContext, R.color.background);
      this.mPaint.setColor(backgroundColor);
      this.mPaint.setStyle(Paint.Style.FILL);
      float leftMargin = this.getResources().getDimension(R.dimen.left_margin);
      int rowHeight = (int) this.getResources().getDimension(R.dimen.rowHeight);
      float topMargin = this.getResources().getDimension(R.dimen.top_margin);
      float highBidMargin = this.getResources().getDimension(R.dimen.highbid_margin);
      float cardHeight = this.cardHeight;
      float rectTop = cardHeight / 3;
      float rectRight = this.viewWidth - leftMargin;
      // The panel's bottom works out to viewHeight - 4 - 4/3 cardHeight. With viewHeight 2000 and
      // cardHeight 300, the panel spans y 100 to 1596.
      float rectBottom = this.viewHeight - 4 - 2 * cardHeight + cardHeight * 2 / 3;
      canvas.drawRect(leftMargin, rectTop, rectRight, rectBottom, this.mPaint);

      this.mPaint.setColor(Color.BLACK);
      this.mPaint.setTextSize(this.getResources().getDimension(R.dimen.textsize));
      // Both score texts sit in column 0, at 10 and 11 rows below the headers.
      float messageX = this.seatOffset(0);
      float messageY = this.cardHeight / 2 + topMargin + rowHeight * 10;
      canvas.drawText(this.statusText, messageX, messageY, this.mPaint);

      float labelIndent = topMargin / 3;
      float labelX = this.seatOffset(0) + labelIndent;
      float labelY = this.cardHeight / 2 + topMargin + rowHeight * 11 + labelIndent;
      canvas.drawText(this.labelText, labelX, labelY, this.mPaint);

      // Seat headers, one column per seat
      float columnShift = leftMargin * 2;
      // Colours alternate by column: blue for the first and third headers, red for the second and
      // fourth.
      this.mPaint.setColor(Color.BLUE);
      canvas.drawText("WEST", this.seatOffset(0) - columnShift, this.cardHeight / 2 + topMargin, this.mPaint);
      this.mPaint.setColor(Color.RED);
      canvas.drawText("NORTH", this.seatOffset(1) - columnShift, this.cardHeight / 2 + topMargin, this.mPaint);
      this.mPaint.setColor(Color.BLUE);
      canvas.drawText("EAST", this.seatOffset(2) - columnShift, this.cardHeight / 2 + topMargin, this.mPaint);
      this.mPaint.setColor(Color.RED);
      canvas.drawText("SOUTH", this.seatOffset(3) - columnShift, this.cardHeight / 2 + topMargin, this.mPaint);

      // Bid rows start half a card below bidRowTop and move down by rowHeight after each entry in
      // column 3.
      float rowY = this.bidRowTop + this.cardHeight / 2;
      this.mPaint.setColor(Color.BLACK);
      this.mPaint.setTextSize(this.getResources().getDimension(R.dimen.textsize));

      Player humanPlayer = this.human;
      Direction humanDirection;
      Integer humanIndex;
      // Without a human player or a direction, humanIndex is null and every bid keeps its own
      // seat.
      if (humanPlayer != null && (humanDirection = humanPlayer.getDirection()) != null) {
         humanIndex = humanDirection.index();
      } else {
         humanIndex = null;
      }

      int size = this.auction.getEntries().size();
      for (int i = 0; i < size; i++) {
         BidEntry entry = this.auction.getEntries().get(i);

         // Rotate the bidder's seat according to the human's seat
         Direction seat;
         // A human index of 0, 1 or 2 applies next() three, two or one times to the bidder's
         // direction; index 3 or null applies none. The result's index is the column, so the whole
         // grid shifts with the human's seat.
         if (humanIndex != null && humanIndex == 0) {
            seat = entry.getDirection().next().next().next();
         } else if (humanIndex != null && humanIndex == 1) {
            seat = entry.getDirection().next().next();
         } else if (humanIndex != null && humanIndex == 2) {
            seat = entry.getDirection().next();
         } else {
            seat = entry.getDirection();
         }

         // Pad the first row so the opening bid sits under its seat
         if (this.biddingData.size() == 0) {
            // Column 1 gets one blank, column 2 two and column 3 three, so list positions match
            // grid cells; an opening bid in column 2 gives ["", "", bid]. Column 0 needs no
            // padding.
            switch (seat.index()) {
            case 1:
               this.biddingData.add("");
               break;
            case 2:
               this.biddingData.add("");
               this.biddingData.add("");
               break;
            case 3:
               this.biddingData.add("");
               this.biddingData.add("");
               this.biddingData.add("");
               break;
            }
         }

         this.biddingData.add(entry.getBid().toString());
         String bid = entry.getBid().toString();
         // The branches test substrings of the bid's string in this order. A string with no suit
         // name, PASS or DOUBLE falls through to the last branch and is drawn in full.
         if (StringsKt.contains(bid, "CLUBS", false)) {
            this.drawSuitBid(canvas, entry, seat, this.getClubBid(), leftMargin, rowHeight, topMargin, columnShift, rowY);
         } else if (StringsKt.contains(entry.getBid().toString(), "DIAMONDS", false)) {
            this.drawSuitBid(canvas, entry, seat, this.getDiamondBid(), leftMargin, rowHeight, topMargin, columnShift, rowY);
         } else if (StringsKt.contains(entry.getBid().toString(), "HEARTS", false)) {
            this.drawSuitBid(canvas, entry, seat, this.getHeartBid(), leftMargin, rowHeight, topMargin, columnShift, rowY);
         } else if (StringsKt.contains(entry.getBid().toString(), "SPADES", false)) {
            this.drawSuitBid(canvas, entry, seat, this.getSpadeBid(), leftMargin, rowHeight, topMargin, columnShift, rowY);
         } else if (StringsKt.contains(entry.getBid().toString(), "PASS", false)) {
            String passBid = entry.getBid().toString();
            // Passes are written in title case, so "PASS" is drawn as "Pass".
            String first = passBid.substring(0, 1).toUpperCase(new Locale(""));
            String rest = passBid.substring(1).toLowerCase(new Locale(""));
            String passText = first + rest;
            float passX = this.seatOffset(seat.index()) - columnShift + topMargin / 5;
            canvas.drawText(passText, passX, rowY, this.mPaint);
         } else if (StringsKt.contains(entry.getBid().toString(), "DOUBLE", false)) {
            // The larger bidText size stays on mPaint for the following suit and pass entries,
            // until the last branch or the message code sets textsize again.
            this.mPaint.setTextSize(this.getResources().getDimension(R.dimen.bidText));
            float doubleX = this.seatOffset(seat.index()) - columnShift + topMargin / 5;
            canvas.drawText("X", doubleX, rowY, this.mPaint);
         } else {
            this.mPaint.setTextSize(this.getResources().getDimension(R.dimen.textsize));
            String otherBid = entry.getBid().toString();
            float otherX = this.seatOffset(seat.index()) - columnShift;
            canvas.drawText(otherBid, otherX, rowY, this.mPaint);
         }

         // Move to the next row after the last seat
         if (seat.index() == 3) {
            rowY += (float) rowHeight;
         }
      }

      // While bidding continues, a question mark marks column 3 on the current row, and the
      // message is split at 14 characters.
      if (!this.auction.isFinished()) {
         this.mPaint.setTextSize(this.getResources().getDimension(R.dimen.bidText));
         String questionMark = this.mContext.getString(R.string.questionmark);
         float questionX = this.seatOffset(3) - columnShift + topMargin * 2 / 5;
         canvas.drawText(questionMark, questionX, rowY, this.mPaint);

         float messageWidth = this.mPaint.measureText(this.gameMessage);
         String messageStart;
         String messageRest;
         // A message of 14 or more characters is split after the 14th. A 20-character message
         // gives a 14-character first part and a 6-character rest; a shorter message has an empty
         // rest.
         if (this.gameMessage.length() != 0 && this.gameMessage.length() >= 14) {
            messageStart = this.gameMessage.substring(0, 14);
            messageRest = this.gameMessage.substring(14);
         } else {
            messageStart = this.gameMessage;
            messageRest = "";
         }

         // Both parts are placed as one line, centred by the width of the full message. The rest
         // starts where the first part ends and is drawn with fontPaint.
         float firstX = leftMargin + (this.viewWidth - columnShift - messageWidth) / 2;
         float messageLineY = rowHeight * 10.0F;
         canvas.drawText(messageStart, firstX, messageLineY, this.mPaint);
         float firstWidth = this.mPaint.measureText(messageStart);
         // This style stays on fontPaint until drawContract or drawBidding resets it to normal.
         this.fontPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 2));
         float secondX = leftMargin + firstWidth + (this.viewWidth - columnShift - messageWidth) / 2;
         canvas.drawText(messageRest, secondX, messageLineY, this.fontPaint);
      } else {
         this.mPaint.setTextSize(this.getResources().getDimension(R.dimen.textsize));
         String messageStart;
         String messageRest;
         // After the auction the split is at 18 characters, and each part is centred on its own
         // row, rows 11 and 12.
         if (this.gameMessage.length() != 0 && this.gameMessage.length() >= 18) {
            messageStart = this.gameMessage.substring(0, 18);
            messageRest = this.gameMessage.substring(18);
         } else {
            messageStart = this.gameMessage;
            messageRest = "";
         }

         float firstWidth = this.mPaint.measureText(messageStart);
         float secondWidth = this.mPaint.measureText(messageRest);
         float firstX = leftMargin + (this.viewWidth - columnShift - firstWidth) / 2;
         float firstY = highBidMargin + rowHeight * 11.0F;
         canvas.drawText(messageStart, firstX, firstY, this.mPaint);
         float secondX = leftMargin + (this.viewWidth - columnShift - secondWidth) / 2;
         float secondY = highBidMargin + rowHeight * 12 + leftMargin / 4;
         canvas.drawText(messageRest, secondX, secondY, this.fontPaint);
      }
   }

   // Draws the level of a suit bid followed by the suit's symbol
   private void drawSuitBid(Canvas canvas, BidEntry entry, Direction seat, Bitmap suitBitmap, float leftMargin,
         int rowHeight, float topMargin, float columnShift, float rowY) {
      // The level is the first two characters of the bid string. The text starts at seatOffset - 2
      // * leftMargin + topMargin/5 and the icon at seatOffset - 1.5 * leftMargin + topMargin/5,
      // half a leftMargin to the right. The icon's top sits one row above the baseline, lowered by
      // 3/5 of topMargin.
      String level = entry.getBid().toString().substring(0, 2);
      canvas.drawText(level, this.seatOffset(seat.index()) - columnShift + topMargin / 5, rowY, this.mPaint);
      float suitX = this.seatOffset(seat.index()) - 3 * leftMargin / 2 + topMargin / 5;
      canvas.drawBitmap(suitBitmap, suitX, rowY - rowHeight + 3 * topMargin / 5, this.mPaint);
   }

    /**
     * Draws the bid grid from biddingData, followed by the contract line. The list is the one
     * drawAuction fills or the one setBiddingData supplies. run uses this method when neither
     * bidding nor play is flagged. Each entry's column is its index modulo 4, and a row ends after
     * column 3.
     */
    private void drawBidding(Canvas canvas) {
        Bitmap bitmap;
        int i = 0;
        float leftMargin = getResources().getDimension(R.dimen.left_margin);
        float topMargin = getResources().getDimension(R.dimen.top_margin);
        int rowHeight = (int) getResources().getDimension(R.dimen.rowHeight);
        Paint paint = this.mPaint;
        // The null checks on mPaint and fontPaint throw UninitializedPropertyAccessException; both
        // paints are set in the constructor.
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
        // f serves as the factor 2 for the column shift and as the divisor for halving.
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
        // size = size has no effect; i advances through i2, so each entry is visited exactly once.
        for (int size = biddingData.size(); i < size; size = size) {
            int i2 = i + 1;
            int i3 = i % 4;
            // Each entry gets a space and its index appended before matching. For index 5, "PASS"
            // becomes "PASS 5", and the pass branch strips two characters to get "PASS" back. A
            // blank padding entry at index 0 becomes " 0" and is drawn as an empty string.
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
                float seatOffset2 = seatOffset(i3) - ((3 * leftMargin) / f) + (topMargin / 5);
                float f3 = (f2 - ((float) rowHeight)) + ((3 * topMargin) / 5);
                Paint paint8 = this.mPaint;
                if (paint8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawBitmap(bitmap, seatOffset2, f3, paint8);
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
                float seatOffset4 = seatOffset(i3) - ((3 * leftMargin) / f) + (topMargin / 5);
                float f4 = (f2 - ((float) rowHeight)) + ((3 * topMargin) / 5);
                Paint paint10 = this.mPaint;
                if (paint10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawBitmap(bitmap, seatOffset4, f4, paint10);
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
                float seatOffset6 = seatOffset(i3) - ((3 * leftMargin) / f) + (topMargin / 5);
                float f5 = (f2 - ((float) rowHeight)) + ((3 * topMargin) / 5);
                Paint paint12 = this.mPaint;
                if (paint12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawBitmap(bitmap, seatOffset6, f5, paint12);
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
                float seatOffset8 = seatOffset(i3) - ((3 * leftMargin) / f) + (topMargin / 5);
                float f6 = (f2 - ((float) rowHeight)) + ((3 * topMargin) / 5);
                Paint paint14 = this.mPaint;
                if (paint14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    throw null;
                }
                canvas.drawBitmap(bitmap, seatOffset8, f6, paint14);
            } else if (StringsKt.contains(bid, "PASS", false)) {
                // Strips the appended index, then writes the bid in title case, as drawAuction
                // does.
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
                // Applies the same two-character strip as the pass branch before the bid text is
                // drawn.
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
        paint20.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        // The line reads "Contract: null" while no contract is set, because StringBuilder appends
        // a null reference that way.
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
        // The line is centred between the margins. With viewWidth 1080, leftMargin 40 and a 200 px
        // text, x = 40 + (1080 - 80 - 200) / 2 = 440.
        float f9 = (f7 / f) + leftMargin;
        float f10 = dimension + rowHeight * 12 + leftMargin / 4;
        Paint paint22 = this.fontPaint;
        if (paint22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontPaint");
            throw null;
        }
        canvas.drawText(sb2, f9, f10, paint22);
    }

    /**
     * Draws the player's hand along the bottom edge, centred, and draws a pressed card at its
     * raised position.
     */
    private void drawHand(Canvas canvas) {
        List<Card> handCardList = this.handCardList;
        // Throws UninitializedPropertyAccessException when getGameCards has not built the list
        // yet.
        if (handCardList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handCardList");
            handCardList = null;
        }
        // The step fits 13 cards into the row. With viewWidth 1080, startMargin 40 and a card
        // width of 160, it is 880 / 12 = 73.33, and a five-card hand starts at 20 + (880 - 4 *
        // 73.33) / 2 = 313.33.
        this.cardSpacing = (viewWidth - startMargin - cardBitmapWidthF) / 12;
        final float startX = startMargin / ((float) 2) + (((viewWidth - startMargin) - cardBitmapWidthF - (((float) (handCardList.size() - 1)) * cardSpacing)) / ((float) 2));
        if (handCardList.size() > 0) {
            int i = 0;
            int size = handCardList.size();
            while (true) {
                // Throws NoSuchElementException when the card has no sprite in cardViews.
                Bitmap bitmap = MapsKt.getValue(cardViews, handCardList.get(i).toString()).getBitmap();
                if (touched) {
                    CardSprite cardSprite = highlightCard;
                    // The pressed card is found by its bitmap and drawn at its sprite's own x and
                    // y, which onTouchEvent has moved up.
                    if (Intrinsics.areEqual(bitmap, cardSprite != null ? cardSprite.getBitmap() : null)) {
                        CardSprite cardSprite2 = highlightCard;
                        float y = 0.0f;
                        float x = cardSprite2 != null ? cardSprite2.getX() : 0.0f;
                        CardSprite cardSprite3 = highlightCard;
                        if (cardSprite3 != null) {
                            y = cardSprite3.getY();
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
                                canvas.drawBitmap(bitmap2, x, y, paint);
                            }
                        }
                    } else {
                        float x = startX + (this.cardSpacing * i);
                        // Uses the same y as the sprites made by getGameCards, so touch hit boxes
                        // line up with the drawn cards.
                        float y = viewHeight - this.cardHeight - this.startMargin;
                        Paint paint2 = mPaint;
                        if (paint2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                            paint2 = null;
                        }
                        canvas.drawBitmap(bitmap, x, y, paint2);
                    }
                } else {
                    float x = startX + (this.cardSpacing * i);
                    float y = viewHeight - this.cardHeight - this.startMargin;
                    Paint paint3 = mPaint;
                    if (paint3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                        paint3 = null;
                    }
                    canvas.drawBitmap(bitmap, x, y, paint3);
                }
                // Stops after the last card; the list reference is read only once, at the top of
                // the method.
                if (i + 1 < size) {
                    i++;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Draws the dummy face up on the edge given by CardMath.relativeTo(humanDir, North), and back
     * cards for the hidden hands. A North result draws a top row, then west and east backs. A
     * NoTrumpMode result draws a left column, then north and east backs. An East result draws a
     * right column, then west and north backs. Any other result draws nothing.
     */
    private void drawSides(Canvas canvas) {
        dummySpacing = (viewWidth - startMargin - cardBitmapWidthF) / 12;
        Direction humanDir = this.humanDir;
        // Throws NullPointerException when no human seat is set.
        Objects.requireNonNull(humanDir);
        // Where the dummy sits as seen from this player decides how its cards are laid out
        Direction relativePartner = CardMath.relativeTo(humanDir, North.Companion.getInstance());
        List<Card> cards = dummyCards;
        int nextIndex, nextIndex2;
        if (Intrinsics.areEqual(North.Companion.getInstance(), relativePartner)){
            // Centres short rows: each missing card shifts the row right by half a step, so a
            // nine-card row starts two steps in from startMargin/2.
            final float dummyStartX = startMargin / 2 + ((13 - cards.size()) * dummySpacing / 2);
            int i = 0;
            int size = cards.size();
            if (size > 0){
                while(true) {
                    Bitmap cardBitmap = MapsKt.getValue(cardViews, cards.get(i).toString()).getBitmap();
                    if (touched) {
                        CardSprite hc = highlightCard;
                        // While a card is pressed, the dummy card that matches the highlight is
                        // drawn at its sprite's raised position.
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
        else if (Intrinsics.areEqual(NoTrumpMode.Companion.getInstance(), relativePartner)) {
            // Vertical step for the side columns. With viewHeight 2000, cardTopMargin 20,
            // bottomMargin 40, cardHeight 240, card width 160 and startMargin 40, it is (2000 - 20
            // - 40 - 480 - 160 - 160) / 12 = 95.
            float dstX = (viewHeight - cardTopMargin - bottomMargin - (2 * cardHeight)-cardBitmapWidthF - 4*startMargin) /12;
            final float dstStartX = bottomMargin + cardHeight + 2*startMargin + ((13 - cards.size()) * dstX / 2f);
            Matrix cardMatrix1 = new Matrix();
            cardMatrix1.setRotate(90);
            int size2 = cards.size();
            int i2 = 0;
            if (size2 > 0) {
                while (true) {
                    Bitmap backBitmap = MapsKt.getValue(cardViews, cards.get(i2).toString()).getBitmap();
                    // Each card is turned 90 degrees into a new bitmap on every frame; the crop
                    // uses the card-back size.
                    backBitmap = Bitmap.createBitmap(backBitmap, 0, 0, cardWidth, bitmapHeight, cardMatrix1, true);
                    // Half of the turned card sits off the left edge.
                    float dx = -cardHeight / 2;
                    float dy = dstStartX + i2 * dstX;
                    canvas.drawBitmap(backBitmap, dx, dy, mPaint);
                    if ((nextIndex = i2 + 1) == size2) break;
                    i2 = nextIndex;
                }
            }
            drawNorthCards(canvas);
        } else {
            if (Intrinsics.areEqual(East.Companion.getInstance(), relativePartner)) {
                float dstX = (viewHeight - cardTopMargin - bottomMargin - (2 * cardHeight)-cardBitmapWidthF - 4*startMargin) /12;
                final float dstStartX = bottomMargin + cardHeight + 2*startMargin + ((13 - cards.size()) * dstX / 2f);
                Matrix cardMatrix = new Matrix();
                cardMatrix.setRotate(270);
                int size2 = cards.size();
                int i2 = 0;
                if (size2 > 0) {
                    while (true) {
                        Bitmap backBitmap = MapsKt.getValue(cardViews, cards.get(i2).toString()).getBitmap();
                        backBitmap = Bitmap.createBitmap(backBitmap, 0, 0, cardWidth, bitmapHeight, cardMatrix, true);
                        float dx = viewWidth - cardHeight / 2;
                        // This column runs in reverse, so the first card in the list is drawn
                        // lowest.
                        float dy = dstStartX + (cards.size() - 1 - i2) * dstX;
                        canvas.drawBitmap(backBitmap, dx, dy, mPaint);
                        if ((nextIndex = i2 + 1) == size2) break;
                        i2 = nextIndex;
                    }
                }
                drawWestCards(canvas);
                drawNorthCards(canvas);
            }
            // Returns here, so drawEast is skipped when the dummy already fills the right edge.
            return;
        }
        // Reached after the North and NoTrumpMode branches, and adds the east backs.
        drawEast(canvas);
    }

    /**
     * Draws one turned back card per eastList entry at the right edge. The cards are centred and
     * counted from the bottom, using the same formula getGameEastCards uses for its sprites.
     */
    private void drawEast(Canvas canvas) {
        Matrix cardMatrix = new Matrix();
        cardMatrix.postRotate(-90);
        eastBitmap = Bitmap.createBitmap(Companion.getBackCard(), 0, 0, cardWidth, bitmapHeight, cardMatrix, true);
        float dstX = (viewHeight - cardTopMargin - bottomMargin - (2 * cardHeight)-cardBitmapWidthF - 4*startMargin) /12;
        final float dstStartX = bottomMargin + cardHeight + 2*startMargin + ((13 - eastList.size()) * dstX / 2f);
        for (int i=0;i < eastList.size();i++){
            canvas.drawBitmap(Objects.requireNonNull(eastBitmap), viewWidth - cardHeight / 2, dstStartX + (eastList.size() - 1 - i) * dstX, mPaint); }
    }

    /**
     * Draws all four hands face up for the finished game, using the four Hand fields. Each hand is
     * sorted twice: once with the trump suit last, for the columns and the bottom row, and once
     * with it first, for the top row. The human seat then decides which list goes to which edge.
     */
    private final void drawCards(Canvas canvas) {
        ArrayList<Card> leftColumn;
        ArrayList<Card> bottomRow;
        ArrayList<Card> rightColumn;
        ArrayList<Card> southCards;

        // String.valueOf turns a missing contract into "null", which falls to the last branch. The
        // suit's string must match the suit name exactly for any other branch to run.
        if (String.valueOf(contract == null ? null : contract.getSuit()).equals("CLUBS")) {
            // Trump last. Clubs give hearts, spades, diamonds, clubs; hearts give spades,
            // diamonds, clubs, hearts; spades give hearts, clubs, diamonds, spades. A diamond
            // contract or no contract gives spades, hearts, clubs, diamonds.
            leftColumn = new ArrayList<>();
            leftColumn.addAll(westHand.getCardsInSuit(Hearts.Companion.getInstance()));
            leftColumn.addAll(westHand.getCardsInSuit(Spades.Companion.getInstance()));
            leftColumn.addAll(westHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            leftColumn.addAll(westHand.getCardsInSuit(Clubs.Companion.getInstance()));

            rightColumn = new ArrayList<>();
            rightColumn.addAll(northHand.getCardsInSuit(Hearts.Companion.getInstance()));
            rightColumn.addAll(northHand.getCardsInSuit(Spades.Companion.getInstance()));
            rightColumn.addAll(northHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            rightColumn.addAll(northHand.getCardsInSuit(Clubs.Companion.getInstance()));

            bottomRow = new ArrayList<>();
            bottomRow.addAll(eastHand.getCardsInSuit(Hearts.Companion.getInstance()));
            bottomRow.addAll(eastHand.getCardsInSuit(Spades.Companion.getInstance()));
            bottomRow.addAll(eastHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            bottomRow.addAll(eastHand.getCardsInSuit(Clubs.Companion.getInstance()));

            southCards = new ArrayList<>();
            southCards.addAll(southHand.getCardsInSuit(Hearts.Companion.getInstance()));
            southCards.addAll(southHand.getCardsInSuit(Spades.Companion.getInstance()));
            southCards.addAll(southHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            southCards.addAll(southHand.getCardsInSuit(Clubs.Companion.getInstance()));
        } else if (String.valueOf(contract == null ? null : contract.getSuit()).equals("HEARTS")) {
            leftColumn = new ArrayList<>();
            leftColumn.addAll(westHand.getCardsInSuit(Spades.Companion.getInstance()));
            leftColumn.addAll(westHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            leftColumn.addAll(westHand.getCardsInSuit(Clubs.Companion.getInstance()));
            leftColumn.addAll(westHand.getCardsInSuit(Hearts.Companion.getInstance()));

            rightColumn = new ArrayList<>();
            rightColumn.addAll(northHand.getCardsInSuit(Spades.Companion.getInstance()));
            rightColumn.addAll(northHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            rightColumn.addAll(northHand.getCardsInSuit(Clubs.Companion.getInstance()));
            rightColumn.addAll(northHand.getCardsInSuit(Hearts.Companion.getInstance()));

            bottomRow = new ArrayList<>();
            bottomRow.addAll(eastHand.getCardsInSuit(Spades.Companion.getInstance()));
            bottomRow.addAll(eastHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            bottomRow.addAll(eastHand.getCardsInSuit(Clubs.Companion.getInstance()));
            bottomRow.addAll(eastHand.getCardsInSuit(Hearts.Companion.getInstance()));

            southCards = new ArrayList<>();
            southCards.addAll(southHand.getCardsInSuit(Spades.Companion.getInstance()));
            southCards.addAll(southHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            southCards.addAll(southHand.getCardsInSuit(Clubs.Companion.getInstance()));
            southCards.addAll(southHand.getCardsInSuit(Hearts.Companion.getInstance()));
        } else if (String.valueOf(contract == null ? null : contract.getSuit()).equals("SPADES")) {
            leftColumn = new ArrayList<>();
            leftColumn.addAll(westHand.getCardsInSuit(Hearts.Companion.getInstance()));
            leftColumn.addAll(westHand.getCardsInSuit(Clubs.Companion.getInstance()));
            leftColumn.addAll(westHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            leftColumn.addAll(westHand.getCardsInSuit(Spades.Companion.getInstance()));

            rightColumn = new ArrayList<>();
            rightColumn.addAll(northHand.getCardsInSuit(Hearts.Companion.getInstance()));
            rightColumn.addAll(northHand.getCardsInSuit(Clubs.Companion.getInstance()));
            rightColumn.addAll(northHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            rightColumn.addAll(northHand.getCardsInSuit(Spades.Companion.getInstance()));

            bottomRow = new ArrayList<>();
            bottomRow.addAll(eastHand.getCardsInSuit(Hearts.Companion.getInstance()));
            bottomRow.addAll(eastHand.getCardsInSuit(Clubs.Companion.getInstance()));
            bottomRow.addAll(eastHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            bottomRow.addAll(eastHand.getCardsInSuit(Spades.Companion.getInstance()));

            southCards = new ArrayList<>();
            southCards.addAll(southHand.getCardsInSuit(Hearts.Companion.getInstance()));
            southCards.addAll(southHand.getCardsInSuit(Clubs.Companion.getInstance()));
            southCards.addAll(southHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            southCards.addAll(southHand.getCardsInSuit(Spades.Companion.getInstance()));
        } else {
            leftColumn = new ArrayList<>();
            leftColumn.addAll(westHand.getCardsInSuit(Spades.Companion.getInstance()));
            leftColumn.addAll(westHand.getCardsInSuit(Hearts.Companion.getInstance()));
            leftColumn.addAll(westHand.getCardsInSuit(Clubs.Companion.getInstance()));
            leftColumn.addAll(westHand.getCardsInSuit(Diamonds.Companion.getInstance()));

            rightColumn = new ArrayList<>();
            rightColumn.addAll(northHand.getCardsInSuit(Spades.Companion.getInstance()));
            rightColumn.addAll(northHand.getCardsInSuit(Hearts.Companion.getInstance()));
            rightColumn.addAll(northHand.getCardsInSuit(Clubs.Companion.getInstance()));
            rightColumn.addAll(northHand.getCardsInSuit(Diamonds.Companion.getInstance()));

            bottomRow = new ArrayList<>();
            bottomRow.addAll(eastHand.getCardsInSuit(Spades.Companion.getInstance()));
            bottomRow.addAll(eastHand.getCardsInSuit(Hearts.Companion.getInstance()));
            bottomRow.addAll(eastHand.getCardsInSuit(Clubs.Companion.getInstance()));
            bottomRow.addAll(eastHand.getCardsInSuit(Diamonds.Companion.getInstance()));

            southCards = new ArrayList<>();
            southCards.addAll(southHand.getCardsInSuit(Spades.Companion.getInstance()));
            southCards.addAll(southHand.getCardsInSuit(Hearts.Companion.getInstance()));
            southCards.addAll(southHand.getCardsInSuit(Clubs.Companion.getInstance()));
            southCards.addAll(southHand.getCardsInSuit(Diamonds.Companion.getInstance()));
        }

        ArrayList<Card> topRow;
        ArrayList<Card> northCards;
        ArrayList<Card> eastCards;

        // Trump first. Clubs give clubs, diamonds, spades, hearts; hearts give hearts, clubs,
        // diamonds, spades; spades give spades, diamonds, clubs, hearts. Anything else gives
        // diamonds, clubs, hearts, spades.
        if (String.valueOf(contract == null ? null : contract.getSuit()).equals("CLUBS")) {
            topRow = new ArrayList<>();
            topRow.addAll(westHand.getCardsInSuit(Clubs.Companion.getInstance()));
            topRow.addAll(westHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            topRow.addAll(westHand.getCardsInSuit(Spades.Companion.getInstance()));
            topRow.addAll(westHand.getCardsInSuit(Hearts.Companion.getInstance()));

            northCards = new ArrayList<>();
            northCards.addAll(northHand.getCardsInSuit(Clubs.Companion.getInstance()));
            northCards.addAll(northHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            northCards.addAll(northHand.getCardsInSuit(Spades.Companion.getInstance()));
            northCards.addAll(northHand.getCardsInSuit(Hearts.Companion.getInstance()));

            eastCards = new ArrayList<>();
            eastCards.addAll(eastHand.getCardsInSuit(Clubs.Companion.getInstance()));
            eastCards.addAll(eastHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            eastCards.addAll(eastHand.getCardsInSuit(Spades.Companion.getInstance()));
            eastCards.addAll(eastHand.getCardsInSuit(Hearts.Companion.getInstance()));
        } else if (String.valueOf(contract == null ? null : contract.getSuit()).equals("HEARTS")) {
            topRow = new ArrayList<>();
            topRow.addAll(westHand.getCardsInSuit(Hearts.Companion.getInstance()));
            topRow.addAll(westHand.getCardsInSuit(Clubs.Companion.getInstance()));
            topRow.addAll(westHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            topRow.addAll(westHand.getCardsInSuit(Spades.Companion.getInstance()));

            northCards = new ArrayList<>();
            northCards.addAll(northHand.getCardsInSuit(Hearts.Companion.getInstance()));
            northCards.addAll(northHand.getCardsInSuit(Clubs.Companion.getInstance()));
            northCards.addAll(northHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            northCards.addAll(northHand.getCardsInSuit(Spades.Companion.getInstance()));

            eastCards = new ArrayList<>();
            eastCards.addAll(eastHand.getCardsInSuit(Hearts.Companion.getInstance()));
            eastCards.addAll(eastHand.getCardsInSuit(Clubs.Companion.getInstance()));
            eastCards.addAll(eastHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            eastCards.addAll(eastHand.getCardsInSuit(Spades.Companion.getInstance()));
        } else if (String.valueOf(contract == null ? null : contract.getSuit()).equals("SPADES")) {
            topRow = new ArrayList<>();
            topRow.addAll(westHand.getCardsInSuit(Spades.Companion.getInstance()));
            topRow.addAll(westHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            topRow.addAll(westHand.getCardsInSuit(Clubs.Companion.getInstance()));
            topRow.addAll(westHand.getCardsInSuit(Hearts.Companion.getInstance()));

            northCards = new ArrayList<>();
            northCards.addAll(northHand.getCardsInSuit(Spades.Companion.getInstance()));
            northCards.addAll(northHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            northCards.addAll(northHand.getCardsInSuit(Clubs.Companion.getInstance()));
            northCards.addAll(northHand.getCardsInSuit(Hearts.Companion.getInstance()));

            eastCards = new ArrayList<>();
            eastCards.addAll(eastHand.getCardsInSuit(Spades.Companion.getInstance()));
            eastCards.addAll(eastHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            eastCards.addAll(eastHand.getCardsInSuit(Clubs.Companion.getInstance()));
            eastCards.addAll(eastHand.getCardsInSuit(Hearts.Companion.getInstance()));
        } else {
            topRow = new ArrayList<>();
            topRow.addAll(westHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            topRow.addAll(westHand.getCardsInSuit(Clubs.Companion.getInstance()));
            topRow.addAll(westHand.getCardsInSuit(Hearts.Companion.getInstance()));
            topRow.addAll(westHand.getCardsInSuit(Spades.Companion.getInstance()));

            northCards = new ArrayList<>();
            northCards.addAll(northHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            northCards.addAll(northHand.getCardsInSuit(Clubs.Companion.getInstance()));
            northCards.addAll(northHand.getCardsInSuit(Hearts.Companion.getInstance()));
            northCards.addAll(northHand.getCardsInSuit(Spades.Companion.getInstance()));

            eastCards = new ArrayList<>();
            eastCards.addAll(eastHand.getCardsInSuit(Diamonds.Companion.getInstance()));
            eastCards.addAll(eastHand.getCardsInSuit(Clubs.Companion.getInstance()));
            eastCards.addAll(eastHand.getCardsInSuit(Hearts.Companion.getInstance()));
            eastCards.addAll(eastHand.getCardsInSuit(Spades.Companion.getInstance()));
        }

        // Move the hands to the table edges that match the seat in play
        Direction seat = this.humanDir;

        // For NoTrumpMode, the west list moves to the bottom before the left edge takes the north
        // list, so the order of these assignments matters. The top gets east and the right gets
        // south.
        if (Intrinsics.areEqual(seat, NoTrumpMode.Companion.getInstance())) {
            bottomRow = leftColumn;
            leftColumn = rightColumn;
            topRow = eastCards;
            rightColumn = southCards;
        } else if (Intrinsics.areEqual(seat, East.Companion.getInstance())) {
            leftColumn = southCards;
        } else {
            topRow = northCards;
            rightColumn = bottomRow;
            bottomRow = southCards;
        }

        float totalWidth;
        float spacing;
        float startX;
        float y;
        if (!topRow.isEmpty()) {
            int size = topRow.size();
            for (int counter = 0; counter < size; counter++) {
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    context = null;
                }
                Intrinsics.checkNotNull(cardImageSizeSetting);
                // A new sprite is made for each card on every frame, only to get its bitmap;
                // cardViews is not used here.
                CardSprite cardView = new CardSprite(context, 0.0f, 0.0f, topRow.get(counter), cardImageSizeSetting);
                totalWidth = (viewWidth - startMargin - cardBitmapWidthF) / 12;
                // With a step of W/12, the leftover (W - 12 * step) / 2 is zero, so rows start at
                // startMargin/2 whatever their length.
                spacing = (viewWidth - startMargin - cardBitmapWidthF - 12 * totalWidth) / 2;
                startX = spacing + (startMargin / 2);
                y = topMargin;
                Bitmap bitmap = cardView.getBitmap();
                Paint paint = mPaint;
                if (paint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    paint = null;
                }
                canvas.drawBitmap(bitmap, startX + totalWidth * counter, y, paint);
            }
        }

        Matrix matrix = new Matrix();
        // Cards on the left edge are turned by 90 degrees
        matrix.setRotate(90);

        if (!leftColumn.isEmpty()) {
            int size = leftColumn.size();
            for (int counter = 0; counter < size; counter++) {
                // Side columns here are measured with topMargin, where drawSides uses
                // cardTopMargin. The step is (length - 4 * startMargin) / 12, counted from the
                // bottom margin.
                totalWidth = viewHeight - topMargin - bottomMargin - 2 * cardHeight - cardBitmapWidthF;
                spacing = (totalWidth - 4 * startMargin) / 12;
                startX = bottomMargin + cardHeight + 2 * startMargin;
                y = startX + spacing * counter;
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    context = null;
                }
                Intrinsics.checkNotNull(cardImageSizeSetting);
                CardSprite cardView = new CardSprite(context, 0.0f, 0.0f, leftColumn.get(counter), cardImageSizeSetting);
                Bitmap bitmap = cardView.getBitmap();
                // Turned using the bitmap's own size, while the right column below crops to the
                // card-back size.
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                float f = -(cardHeight / 2);
                Paint paint = mPaint;
                if (paint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    paint = null;
                }
                canvas.drawBitmap(rotateBitmap, f, y, paint);
            }
        }

        matrix = new Matrix();
        // Cards on the right edge are turned by 270 degrees
        matrix.setRotate(270);

        if (!rightColumn.isEmpty()) {
            int size = rightColumn.size();
            for (int counter = 0; counter < size; counter++) {
                totalWidth = viewHeight - topMargin - bottomMargin - 2 * cardHeight - cardBitmapWidthF;
                spacing = (totalWidth - 4 * startMargin) / 12;
                startX = bottomMargin + cardHeight + 2 * startMargin;
                // The right column is reversed, as it is in drawSides.
                y = startX + spacing * (rightColumn.size() - 1 - counter);
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    context = null;
                }
                Intrinsics.checkNotNull(cardImageSizeSetting);
                CardSprite cardView = new CardSprite(context, 0.0f, 0.0f, rightColumn.get(counter), cardImageSizeSetting);
                Bitmap bitmap = cardView.getBitmap();
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, cardWidth, bitmapHeight, matrix, true);
                float f = viewWidth - (cardHeight / 2);
                Paint paint = mPaint;
                if (paint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    paint = null;
                }
                canvas.drawBitmap(rotateBitmap, f, y, paint);
            }
        }
        if (!bottomRow.isEmpty()) {
            int size = bottomRow.size();
            for (int counter = 0; counter < size; counter++) {
                Context context = mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    context = null;
                }
                Intrinsics.checkNotNull(cardImageSizeSetting);
                CardSprite cardView = new CardSprite(context, 0.0f, 0.0f, bottomRow.get(counter), cardImageSizeSetting);
                totalWidth = (viewWidth - startMargin - cardBitmapWidthF) / 12;
                spacing = (viewWidth - startMargin - cardBitmapWidthF - 12 * totalWidth) / 2;
                startX = spacing + (startMargin / 2);
                // The bottom row uses bottomMargin, while drawHand places the live hand at
                // startMargin from the bottom.
                y = viewHeight - cardHeight - bottomMargin;
                Bitmap bitmap = cardView.getBitmap();
                Paint paint = mPaint;
                if (paint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaint");
                    paint = null;
                }
                canvas.drawBitmap(bitmap, startX + totalWidth * counter, y, paint);
            }
        }
    }

    /**
     * Centres "Contract: " plus the contract's description below the top row. It needs
     * cardHeight2, which drawTableBackground sets just before this in run.
     */
    private void drawContract(Canvas canvas) {
        fontPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        String descriptionString = "Contract: " + ((contract == null) ? null : contract.describe());
        int textWidth = (int) fontPaint.measureText(descriptionString);
        float textPositionX = (viewWidth - textWidth) / 2;
        // y = topMargin + 2 * cardTopMargin + cardHeight + cardHeight2 / 2. With the values 20,
        // 20, 240 and 480, y is 520.
        float textPositionY =
                topMargin + 2 * cardTopMargin + cardHeight + cardHeight2 / 2;
        canvas.drawText(descriptionString, textPositionX, textPositionY, fontPaint);
    }

    /**
     * Draws one back card per northList entry along the top, centred with the same formula
     * getGameNorthCards uses.
     */
    private void drawNorthCards(Canvas canvas) {
        float cardStepWidth = (viewWidth - startMargin - cardBitmapWidthF) / 12;
        float startPositionX =
                startMargin / 2 + (13 - northList.size()) * cardStepWidth / 2;
        for (int ii = 0; ii < northList.size(); ii++) {
            Bitmap bitmap = Companion.getBackCard();
            canvas.drawBitmap(bitmap, startPositionX + ii * cardStepWidth, cardTopMargin, mPaint);
        }
    }

    /**
     * Moves each card of the current trick toward the slot arrowPosition gives for its player,
     * then draws it. It frames the winning card once four cards are down, and shows the play
     * prompt while the game runs.
     */
    private void drawTrick(Canvas canvas) {
        List<Card> trickCards = currentTrick.getCards();
        if (trickCards.size() > 0) {
            for (int ii = 0, count = trickCards.size(); ii < count; ii++) {
                Card card = trickCards.get(ii);
                // The trick must know the player of every card it holds. That player's direction
                // picks both the target slot and the relative seat passed to slide.
                Direction playerDirection = currentTrick.getPlayer(card).getDirection();
                // The target is set on every frame, and each frame calls slide once with a step,
                // so the movement spreads over many frames.
                PointF toPointF = arrowPosition(playerDirection);
                CardSprite cardSprite = MapsKt.getValue(cardViews, card.toString());
                cardSprite.setTargetX(toPointF.x);
                cardSprite.setTargetY(toPointF.y);
                Bitmap bitmap = cardSprite.getBitmap();

                Direction seat = CardMath.relativeTo(Objects.requireNonNull(humanDir), playerDirection);

                // Normal speed moves 4 cardTopMargins per frame, fast moves 5, and any other value
                // moves 6.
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
                Card winningCard = currentTrick.getWinningCard();
                Direction playerDirection = winningCard == null ? null : currentTrick.getPlayer(winningCard).getDirection();
                PointF toPointF = playerDirection == null ? null : arrowPosition(playerDirection);
                // Without a winning card, the frame is drawn at the top-left corner.
                if (toPointF == null) {
                    toPointF = new PointF(0, 0);
                }
                // These blue stroke settings stay on mPaint until drawTableBackground sets the
                // fill style in the next frame.
                mPaint.setColor(Color.BLUE);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(2.0f);
                canvas.drawRect(toPointF.x, toPointF.y,
                        toPointF.x + cardBitmapWidthF, toPointF.y + cardHeight, mPaint);
                // Skips the arrow below for a full trick. run sets the flag true again at the next
                // play frame, and drawTableBackground has already drawn its arrow before this
                // method runs.
                highlightPromptArrow = false;
            }

            // Arrow showing player position
            if (highlightPromptArrow) {
                if (!finished) {
                    // The arrow points toward the player whose turn it is.
                    drawDirectionArrow(canvas, game.getCurrentPlayer().getDirection());
                }
            }
        }
        // Text shown while the game is not finished
        if (!game.isFinished()) {
            int textWidth = (int) fontPaint.measureText(playMessage);
            canvas.drawText(playMessage, (viewWidth - textWidth) / 2,
                    cardTopMargin + cardHeight + cardHeight2 / 2, fontPaint);
        }
    }

    /**
     * Draws one back card per westList entry at the left edge, turned 90 degrees, centred and
     * counted downward with the same formula getGameWestCards uses.
     */
    private void drawWestCards(Canvas canvas) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        westCardBitmap =
                Bitmap.createBitmap(Companion.getBackCard(), 0, 0,
                        Companion.getBackCard().getWidth(),
                        Companion.getBackCard().getHeight(),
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

    /**
     * Returns the x of an auction column: (seat + 1) quarters of the width inside the margins, for
     * seats 0 to 4.
     */
    private int seatOffset(int seat) {
        float leftMargin = getResources().getDimension(R.dimen.left_margin);
        // The cast applies before the division by 4. With viewWidth 1080 and leftMargin 40,
        // xOffset = 1000 / 4 = 250.
        int xOffset = (int) (viewWidth - leftMargin * 2) / 4;

        int centerOffset = 5 * xOffset;
        // Subtracts once for each column from seat to 3, so seat 0 gives 250 and seat 3 gives
        // 1000; callers then shift left by 2 * leftMargin.
        for (int jj = seat; jj < 4; jj++) {
            centerOffset -= xOffset;
        }
        return centerOffset;
    }

    /**
     * Starts a new round of play
     */
    private void startRound(ScoreKeeper scoreKeeper) {
        // Each side's vulnerability comes from its own coin flip, so all four combinations can
        // occur.
        DealOptions dealOptions = new DealOptions(new Random().nextBoolean(), new Random().nextBoolean());
        scoreKeeper.setVulnerability(dealOptions);
        // Both texts are read after the tracker has been updated with the new vulnerability.
        statusText = scoreKeeper.toString();
        labelText = "We: " + scoreKeeper.weScore + ", They: " + scoreKeeper.theyScore;
    }

    /**
     * Draws one frame of the deal animation. The player's face cards fly down and right into the
     * bottom row, north backs slide along the top, and west and east backs slide down their edges.
     * Positions persist in the arrays and are clamped at their targets.
     */
    private void animateCards(Canvas canvas) {
        float cardStepWidth = (viewWidth - startMargin - cardBitmapWidthF) / 12;
        float startPositionX = startMargin / 2;
        // Clears the canvas to white, as run already does before calling this method.
        canvas.drawColor(Color.WHITE);

        String speed = PreferenceManager.getDefaultSharedPreferences(mContext).getString("animationSpeedSetting", "normal");
        if (speed == null) {
            speed = "normal";
        }
        // Step per frame: normal is 3 topMargins, fast is 4, and any other value is 5.
        float xStep;
        switch (speed) {
            case "normal":
                xStep = 3 * topMargin;
                break;
            case "fast":
                xStep = 4 * topMargin;
                break;
            default:
                xStep = 5 * topMargin;
                break;
        }
        // The y step below is scaled by each card's target x, so a card reaches the bottom in
        // about as many frames as it needs to reach its slot. With xStep 60, endY 1700, topMargin
        // 20 and a step of 73.33, card 12 targets x 900, moves 113.3 down per frame and lands in
        // about 15 frames, while x needs 880 / 60, also about 15. Card 0 lands in one frame.
        float endY = viewHeight - cardHeight - bottomMargin;

        // Steps in X, Y
        for (int ii = 0; ii < 13; ii++) {
            // Player's hand steps in Y
            handStepsY[ii] = xStep * endY / (startPositionX + ii * cardStepWidth);
            // West, East Card Steps
            sideStepsY[ii] =
                    xStep * (viewHeight - bottomMargin - cardHeight - startMargin * 2)
                            / (startPositionX + ii * cardStepWidth);
        }

        // cardList must hold at most 13 bitmaps, which is the length of the arrays.
        for (int ii = 0; ii < cardList.size(); ii++) {
            // Offsets in X
            handStepsX[ii] = xStep;
            handCardsX[ii] += handStepsX[ii];
            if (handCardsX[ii] >= startPositionX + ii * cardStepWidth) {
                handCardsX[ii] = (startPositionX + ii * cardStepWidth);
            }

            // Offsets in Y
            handCardsY[ii] += handStepsY[ii];
            if (handCardsY[ii] >= endY) {
                handCardsY[ii] = endY;
            }
            // The auction appears once slot 12 has landed, so the deal must supply 13 bitmaps;
            // that slot moves only inside this loop.
            if (handCardsY[12] >= endY) {
                dealLaidOut = true;
            }
            Bitmap bitmap = cardList.get(ii);
            canvas.drawBitmap(bitmap, handCardsX[ii], handCardsY[ii], mPaint);
        }
        // Animated Card Positions for North
        for (int ii = 0; ii < 13; ii++) {
            // North backs move only in x, along the cardTopMargin row.
            northCardsX[ii] += xStep;
            if (northCardsX[ii] >= (startPositionX + ii * cardStepWidth)) {
                northCardsX[ii] = (startPositionX + ii * cardStepWidth);
            }
            Bitmap bitmap = Companion.getBackCard();
            canvas.drawBitmap(bitmap, northCardsX[ii], cardTopMargin, mPaint);
        }
        // Animated Card Positions for West
        for (int ii = 0; ii < 13; ii++) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // A new turned back bitmap is created for each card on every frame.
            Bitmap bitmap =
                    Bitmap.createBitmap(Companion.getBackCard(), 0, 0,
                            cardWidth, bitmapHeight, matrix, true);
            float cardStepHeight = (viewHeight - topMargin - bottomMargin - 2 * cardHeight
                    - cardBitmapWidthF - startMargin * 4) / 12;
            westCardsY[ii] += sideStepsY[ii];
            // West target y counts down from bottomMargin + cardHeight + 2 * startMargin, one side
            // step per card.
            if (westCardsY[ii] >= bottomMargin + cardHeight + startMargin * 2
                    + cardStepHeight * ii) {
                westCardsY[ii] = bottomMargin + cardHeight + startMargin * 2 + cardStepHeight * ii;
            }

            canvas.drawBitmap(bitmap, -cardHeight / 2, westCardsY[ii]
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
                    Bitmap.createBitmap(Companion.getBackCard(), 0, 0,
                            cardWidth, bitmapHeight, matrix, true);
            // East uses the same targets, counted in the same direction as west.
            eastCardsY[ii] += sideStepsY[ii];
            if (eastCardsY[ii] >= (startPositionY + ii * cardStepHeight)) {
                eastCardsY[ii] = startPositionY + ii * cardStepHeight;
            }
            canvas.drawBitmap(bitmap, viewWidth - cardHeight / 2, eastCardsY[ii], mPaint);
        }
    }

    /**
     * Paints the centre table in the preferred colour, sets cardHeight2 for the rest of the frame,
     * and draws the turn arrow.
     */
    private void drawTableBackground(Canvas canvas) {
        float tableWidth = 3 * cardBitmapWidthF;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(2.0f);
        // Index 0, 1 or 2 picks the light blue, light pink or light green resource; any other
        // index keeps mPaint's last colour.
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
        // Example: viewHeight 2000, cardTopMargin 20 and cardHeight 240 give (2000 - 80 - 960) / 2
        // = 480.
        cardHeight2 = (viewHeight - 4 * cardTopMargin - 4 * cardHeight) / 2;
        // The table is three card widths plus cardTopMargin on each side, centred horizontally.
        // Its height is 2 * cardHeight + 2 * cardTopMargin, which is 520 with the values above.
        canvas.drawRect((viewWidth - tableWidth) / 2 - cardTopMargin,
                cardTopMargin + cardHeight + cardHeight2 + cardTopMargin,
                tableWidth + (viewWidth - tableWidth) / 2 + cardTopMargin,
                3 * cardHeight + cardTopMargin + cardHeight2 + 3 * cardTopMargin, mPaint);
        // Arrow showing player position
        if (highlightPromptArrow) {
            // The arrow is drawn toward the current player whenever the flag is set; run sets the
            // flag true before this runs.
            drawDirectionArrow(canvas, game.getCurrentPlayer().getDirection());
        }
    }

    /**
     * Returns the live list; drawAuction replaces it with a new one on every auction frame.
     */
    public ArrayList<String> getBiddingData() {
        return biddingData;
    }

    /**
     * Throws RuntimeException while the icon is unset; getDiamondBid does the same.
     */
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

    /**
     * Orders the human's cards with the trump suit last and puts a sprite for each card, at its
     * bottom-row slot, into cardViews. When game is null, the current handCardList is kept and
     * only its sprites are rebuilt. The method returns Unit for Kotlin callers.
     */
    public final Unit getGameCards() {
        if (this.game != null) {
            Game game = this.game;
            if (game == null) {
                Intrinsics.throwUninitializedPropertyAccessException("game");
                game = null;
            }
            Direction seat = this.humanDir;
            Intrinsics.checkNotNull(seat);
            // checkNotNull above throws NullPointerException when no human seat is set; the cards
            // are wrapped in a Hand so they can be split by suit.
            List<Card> cards = game.getPlayerOf(seat).getCards();
            Hand bridgeHand = new Hand(cards);
            handCardList = new ArrayList<>();
            List<Card> hearts = bridgeHand.getCardsInSuit(Hearts.Companion.getInstance());
            List<Card> spades = bridgeHand.getCardsInSuit(Spades.Companion.getInstance());
            List<Card> diamonds = bridgeHand.getCardsInSuit(Diamonds.Companion.getInstance());
            List<Card> clubs = bridgeHand.getCardsInSuit(Clubs.Companion.getInstance());
            List<Card> cardList;
            Bid bid = this.contract;
            // Uses the same trump-last orders as drawCards: clubs give hearts, spades, diamonds,
            // clubs, and a diamond contract or no contract gives spades, hearts, clubs, diamonds.
            if (Intrinsics.areEqual(String.valueOf(bid == null ? null : bid.getSuit()), "CLUBS")) {
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(hearts);
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(spades);
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(diamonds);
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(clubs);
            } else if (Intrinsics.areEqual(String.valueOf((bid = this.contract) == null ? null : bid.getSuit()), "HEARTS")) {
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(spades);
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(diamonds);
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(clubs);
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(hearts);
            } else if (Intrinsics.areEqual(String.valueOf((bid = this.contract) == null ? null : bid.getSuit()), "SPADES")) {
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(hearts);
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(clubs);
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(diamonds);
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(spades);
            } else {
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(spades);
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(hearts);
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(clubs);
                cardList = handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                cardList.addAll(diamonds);
            }
        }

        // No sprites are made for an empty hand.
        if (this.handCardList != null) {
            List<Card> cardList = this.handCardList;
            if (cardList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                cardList = null;
            }

            if (cardList.size() > 0) {
                cardList = this.handCardList;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                    cardList = null;
                }
                int size = cardList.size();

                for (int i = 0; i < size; i++) {
                    float w = this.viewWidth;
                    float margin = this.startMargin;
                    float cardWidth = this.cardBitmapWidthF;
                    this.cardSpacing = (w - margin - cardWidth) / 12;
                    float half = 2;
                    cardList = this.handCardList;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                        cardList = null;
                    }
                    // Centre the row of cards horizontally
                    float startX = margin / half + (w - margin - cardWidth - (cardList.size() - 1) * this.cardSpacing) / half;
                    Context viewContext = this.mContext;
                    if (viewContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        viewContext = null;
                    }
                    float x = startX + this.cardSpacing * i;
                    // Uses the same x and y as drawHand, so a sprite's start position is exactly
                    // where the card is drawn and hit-tested.
                    float y = this.viewHeight - this.cardHeight - this.startMargin;
                    cardList = this.handCardList;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                        cardList = null;
                    }
                    Card card = cardList.get(i);
                    String sizeSetting = this.cardImageSizeSetting;
                    Intrinsics.checkNotNull(sizeSetting);
                    // Each call replaces the card's sprite with a new one at its slot.
                    CardSprite cardView = new CardSprite(viewContext, x, y, card, sizeSetting);
                    Map<String, CardSprite> views = this.cardViews;
                    cardList = this.handCardList;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                        cardList = null;
                    }
                    views.put(cardList.get(i).toString(), cardView);
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Builds dummyCards from the North player's cards and places a sprite for each card on the
     * edge where the dummy appears. A dummy at the top is sorted trump first; at the NoTrumpMode
     * or East edge it is sorted trump last. Any other position leaves the list empty and creates
     * no sprites.
     */
    public final Unit getGameDummy() {
        if (this.game != null) {
            Game game = this.game;
            if (game == null) {
                Intrinsics.throwUninitializedPropertyAccessException("game");
                game = null;
            }

            North.NorthFactory northFactory = North.Companion;
            List<Card> cards = game.getPlayerOf(northFactory.getInstance()).getCards();
            Hand hand = new Hand(cards);
            Direction seat = this.humanDir;
            Intrinsics.checkNotNull(seat);
            // Position of the dummy seen from the player's seat
            Direction dummySeat = CardMath.relativeTo(seat, northFactory.getInstance());
            float rowWidth = this.viewWidth - this.startMargin - this.cardBitmapWidthF;
            float cardsPerRow = 12;
            // Uses the same 1/12 step as the player's row.
            this.dummySpacing = rowWidth / cardsPerRow;
            // A new list on every call, so repeated calls do not duplicate cards.
            this.dummyCards = new ArrayList<>();
            List<Card> hearts = hand.getCardsInSuit(Hearts.Companion.getInstance());
            List<Card> spades = hand.getCardsInSuit(Spades.Companion.getInstance());
            List<Card> diamonds = hand.getCardsInSuit(Diamonds.Companion.getInstance());
            List<Card> clubs = hand.getCardsInSuit(Clubs.Companion.getInstance());
            List<Card> cardList;
            Bid bid;
            if (!Intrinsics.areEqual(northFactory.getInstance(), dummySeat)) {
                if (Intrinsics.areEqual(NoTrumpMode.Companion.getInstance(), dummySeat)) {
                    bid = this.contract;
                    if (!Intrinsics.areEqual(String.valueOf(bid == null ? null : bid.getSuit()), "CLUBS")) {
                        if (Intrinsics.areEqual(String.valueOf((bid = this.contract) == null ? null : bid.getSuit()), "HEARTS")) {
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(spades);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(diamonds);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(clubs);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(hearts);
                        } else if (Intrinsics.areEqual(String.valueOf((bid = this.contract) == null ? null : bid.getSuit()), "SPADES")) {
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(hearts);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(clubs);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(diamonds);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(spades);
                        } else {
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(spades);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(hearts);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(clubs);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(diamonds);
                        }
                    } else {
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        cardList.addAll(hearts);
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        cardList.addAll(spades);
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        cardList.addAll(diamonds);
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        cardList.addAll(clubs);
                    }
                } else if (Intrinsics.areEqual(East.Companion.getInstance(), dummySeat)) {
                    bid = this.contract;
                    if (!Intrinsics.areEqual(String.valueOf(bid == null ? null : bid.getSuit()), "CLUBS")) {
                        if (Intrinsics.areEqual(String.valueOf((bid = this.contract) == null ? null : bid.getSuit()), "HEARTS")) {
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(spades);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(diamonds);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(clubs);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(hearts);
                        } else if (Intrinsics.areEqual(String.valueOf((bid = this.contract) == null ? null : bid.getSuit()), "SPADES")) {
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(hearts);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(clubs);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(diamonds);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(spades);
                        } else {
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(spades);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(hearts);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(clubs);
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            cardList.addAll(diamonds);
                        }
                    } else {
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        cardList.addAll(hearts);
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        cardList.addAll(spades);
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        cardList.addAll(diamonds);
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        cardList.addAll(clubs);
                    }
                }
            } else {
                bid = this.contract;
                if (Intrinsics.areEqual(String.valueOf(bid == null ? null : bid.getSuit()), "CLUBS")) {
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(clubs);
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(diamonds);
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(spades);
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(hearts);
                } else if (Intrinsics.areEqual(String.valueOf((bid = this.contract) == null ? null : bid.getSuit()), "HEARTS")) {
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(hearts);
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(clubs);
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(diamonds);
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(spades);
                } else if (!Intrinsics.areEqual(String.valueOf((bid = this.contract) == null ? null : bid.getSuit()), "SPADES")) {
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(diamonds);
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(clubs);
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(hearts);
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(spades);
                } else {
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(spades);
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(diamonds);
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(clubs);
                    cardList = this.dummyCards;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                        cardList = null;
                    }
                    cardList.addAll(hearts);
                }
            }

            if (this.dummyCards != null) {
                cardList = this.dummyCards;
                if (cardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                    cardList = null;
                }

                if (cardList.size() > 0) {
                    boolean dummyAtTop = Intrinsics.areEqual(northFactory.getInstance(), dummySeat);
                    if (dummyAtTop) {
                        // Horizontal row along the top of the table
                        float margin = this.startMargin;
                        float half = 2;
                        float halfMargin = margin / half;
                        float width = this.viewWidth - margin - this.cardBitmapWidthF;
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        // This equals the start used by drawSides, because spacing is the width
                        // over 12: (width - (n - 1) * spacing) / 2 = (13 - n) * spacing / 2.
                        float startX = halfMargin + (width - (cardList.size() - 1) * this.dummySpacing) / half;
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        int size = cardList.size();

                        for (int i = 0; i < size; i++) {
                            Context viewContext = this.mContext;
                            if (viewContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                viewContext = null;
                            }
                            float x = startX + this.dummySpacing * i;
                            float y = this.cardTopMargin;
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            Card card = cardList.get(i);
                            String sizeSetting = this.cardImageSizeSetting;
                            Intrinsics.checkNotNull(sizeSetting);
                            CardSprite cardView = new CardSprite(viewContext, x, y, card, sizeSetting);
                            Map<String, CardSprite> views = this.cardViews;
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            views.put(cardList.get(i).toString(), cardView);
                        }
                    } else if (Intrinsics.areEqual(NoTrumpMode.Companion.getInstance(), dummySeat)) {
                        // Vertical column along the left edge
                        float height = this.viewHeight;
                        float topMargin = this.cardTopMargin;
                        float half = 2;
                        float cardH = this.cardHeight;
                        float cardW = this.cardBitmapWidthF;
                        // Vertical step over 12 gaps. These sprite positions, which the touch hit
                        // tests use, are computed separately from the positions drawSides draws
                        // at.
                        float spacing = (height - 5 * topMargin - half * cardH - cardW) / cardsPerRow;
                        float top = this.startMargin + cardH + this.bottomMargin + topMargin;
                        float columnHeight = height - topMargin - cardH * half - this.bidRowTop - cardW;
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        float startY = top + (columnHeight - (cardList.size() - 1) * spacing) / half;
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        int size = cardList.size();

                        for (int i = 0; i < size; i++) {
                            Context viewContext = this.mContext;
                            if (viewContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                viewContext = null;
                            }
                            // Half of the card sits off the left edge, as in drawSides.
                            float x = -this.cardHeight / half;
                            float y = startY + i * spacing;
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            Card card = cardList.get(i);
                            String sizeSetting = this.cardImageSizeSetting;
                            Intrinsics.checkNotNull(sizeSetting);
                            CardSprite cardView = new CardSprite(viewContext, x, y, card, sizeSetting);
                            Map<String, CardSprite> views = this.cardViews;
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            views.put(cardList.get(i).toString(), cardView);
                        }
                    } else if (Intrinsics.areEqual(East.Companion.getInstance(), dummySeat)) {
                        // Vertical column along the right edge, in reverse order
                        float height = this.viewHeight;
                        float topMargin = this.cardTopMargin;
                        float half = 2;
                        float cardH = this.cardHeight;
                        float cardW = this.cardBitmapWidthF;
                        float spacing = (height - 5 * topMargin - half * cardH - cardW) / cardsPerRow;
                        // The top offset here starts from 8 px, where the left column starts from
                        // startMargin.
                        float top = 8 + cardH + this.bottomMargin + topMargin;
                        float columnHeight = height - topMargin - cardH * half - this.bidRowTop - cardW;
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        float startY = top + (columnHeight - (cardList.size() - 1) * spacing) / half;
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        int size = cardList.size();

                        for (int i = 0; i < size; i++) {
                            Context viewContext = this.mContext;
                            if (viewContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                viewContext = null;
                            }
                            float x = this.viewWidth - this.cardHeight / half;
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            // Reversed, so the first card sits lowest, matching how the right
                            // column is drawn.
                            float y = startY + (cardList.size() - 1 - i) * spacing;
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            Card card = cardList.get(i);
                            String sizeSetting = this.cardImageSizeSetting;
                            Intrinsics.checkNotNull(sizeSetting);
                            CardSprite cardView = new CardSprite(viewContext, x, y, card, sizeSetting);
                            Map<String, CardSprite> views = this.cardViews;
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            views.put(cardList.get(i).toString(), cardView);
                        }
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    /** void **
     * MAX FRAME TIME setting
     * */
    public final int getFrameIntervalMs() {
        return frameIntervalMs;
    }
    /** boolean **
     * referencing boolean value of startGame
     * */
    public final boolean getStartGame() { return startGame; }
    /**
     * startBidding starts out true, so the first frames play the deal animation.
     */
    public final boolean getStartBidding() { return startBidding; }

    /**
     * True once the last card of the player's deal animation has reached the bottom row.
     */
    public final boolean getDealLaidOut() { return dealLaidOut; }

    public final Bitmap getHeartBid() { return heartBid; }

    public final Bitmap getSpadeBid() { return spadeBid; }

    /** void getGameNorthCards() *
     * Set up NorthHands getting from Game class,
     * ordered by the suit of the contract
     * */
    public final Unit getGameNorthCards() {
        Hand hand;
        if (game != null) {

            // The hand shown on top depends on the human seat: NoTrumpMode shows the East player,
            // East shows the West player, and any other seat shows the North player.
            if (Intrinsics.areEqual(humanDir, NoTrumpMode.Companion.getInstance())) {
                List<Card> cards = game.getEastPlayer().getCards();
                hand = new Hand(cards);
            } else if (Intrinsics.areEqual(humanDir, East.Companion.getInstance())) {
                List<Card> cards = game.getWestPlayer().getCards();
                hand = new Hand(cards);

            } else {
                List<Card> cards = game.getNorthPlayer().getCards();
                hand = new Hand(cards);
            }
            List<Card> hearts = hand.getCardsInSuit(Hearts.Companion.getInstance());
            List<Card> spades = hand.getCardsInSuit(Spades.Companion.getInstance());
            List<Card> diamonds = hand.getCardsInSuit(Diamonds.Companion.getInstance());
            List<Card> clubs = hand.getCardsInSuit(Clubs.Companion.getInstance());
            northList = new ArrayList<>();

            // Trump first, as in the top row of drawCards: clubs give clubs, diamonds, spades,
            // hearts, and a diamond contract or no contract gives diamonds, clubs, hearts, spades.
            if (!Intrinsics.areEqual(String.valueOf(contract == null ? null : contract.getSuit()), "CLUBS")) {
                if (Intrinsics.areEqual(String.valueOf(contract == null ? null : contract.getSuit()), "HEARTS")) {
                    northList.addAll(hearts);
                    northList.addAll(clubs);
                    northList.addAll(diamonds);
                    northList.addAll(spades);
                } else {
                    if (Intrinsics.areEqual(String.valueOf(contract == null ? null : contract.getSuit()), "SPADES")) {
                        northList.addAll(spades);
                        northList.addAll(diamonds);
                        northList.addAll(clubs);
                        northList.addAll(hearts);
                    } else {
                        northList.addAll(diamonds);
                        northList.addAll(clubs);
                        northList.addAll(hearts);
                        northList.addAll(spades);
                    }
                }
            } else {
                northList.addAll(clubs);
                northList.addAll(diamonds);
                northList.addAll(spades);
                northList.addAll(hearts);
            }

            if (northList != null) {

                if (northList.size() > 0) {
                    int count = northList.size();

                    for (int i = 0; i < count; i++) {

                        // The slot x is startMargin/2 + step * (i + (13 - n)/2). With a step of
                        // 73.33, startMargin 40 and ten cards, the first card lands at 20 + 110 =
                        // 130.
                        float x = (viewWidth-startMargin-cardBitmapWidthF)/12 * i + ((viewWidth-startMargin-cardBitmapWidthF)/12 * (13 - northList.size())/2 + startMargin/2);
                        float y = cardTopMargin;

                        Intrinsics.checkNotNull(cardImageSizeSetting);
                        CardSprite newCard = new CardSprite(mContext, x, y, northList.get(i), cardImageSizeSetting);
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
        Hand hand;
        if (game != null) {

            // NoTrumpMode shows the South player on the right edge, East shows the North player,
            // and any other seat shows the East player.
            if (Intrinsics.areEqual(humanDir, NoTrumpMode.Companion.getInstance())) {
                List<Card> cards = game.getSouthPlayer().getCards();
                hand = new Hand(cards);
            } else if(Intrinsics.areEqual(humanDir, East.Companion.getInstance())) {
                List<Card> cards = game.getNorthPlayer().getCards();
                hand = new Hand(cards);

            } else {
                List<Card> cards = game.getEastPlayer().getCards();
                hand = new Hand(cards);
            }
            List<Card> hearts = hand.getCardsInSuit(Hearts.Companion.getInstance());
            List<Card> spades = hand.getCardsInSuit(Spades.Companion.getInstance());
            List<Card> diamonds = hand.getCardsInSuit(Diamonds.Companion.getInstance());
            List<Card> clubs = hand.getCardsInSuit(Clubs.Companion.getInstance());
            eastList = new ArrayList<>();

            // Trump last, as in the side columns of drawCards.
            if (Intrinsics.areEqual(String.valueOf(contract == null ? null : contract.getSuit()), "CLUBS")) {
                eastList.addAll(hearts);
                eastList.addAll(spades);
                eastList.addAll(diamonds);
                eastList.addAll(clubs);
            } else {
                if (Intrinsics.areEqual(String.valueOf(contract == null ? null : contract.getSuit()), "HEARTS")) {
                    eastList.addAll(spades);
                    eastList.addAll(diamonds);
                    eastList.addAll(clubs);
                    eastList.addAll(hearts);
                } else {
                    if (Intrinsics.areEqual(String.valueOf(contract == null ? null : contract.getSuit()), "SPADES")) {
                        eastList.addAll(hearts);
                        eastList.addAll(clubs);
                        eastList.addAll(diamonds);
                        eastList.addAll(spades);
                    } else {
                        eastList.addAll(spades);
                        eastList.addAll(hearts);
                        eastList.addAll(clubs);
                        eastList.addAll(diamonds);
                    }
                }
            }
            if (eastList != null) {

                if (eastList.size() > 0) {
                    int count = eastList.size();

                    for (int i = 0; i < count; i++) {

                        float x = viewWidth - cardHeight/2;
                        // Uses the same step and centring as drawEast, counted from the bottom, so
                        // index 0 gets the largest y.
                        float y = ((viewHeight - cardTopMargin - bottomMargin - 2*cardHeight - cardBitmapWidthF - 4*startMargin)/12 * (13-eastList.size())/2 + bottomMargin + cardHeight + 2*startMargin) +
                                (viewHeight - cardTopMargin - bottomMargin - 2*cardHeight -cardBitmapWidthF - 4*startMargin)/12 * (eastList.size() - 1 - i);

                        Intrinsics.checkNotNull(cardImageSizeSetting);
                        CardSprite newCard = new CardSprite(mContext, x, y, eastList.get(i), cardImageSizeSetting);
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
        Hand hand;
        if (game!= null) {

            // NoTrumpMode shows the North player on the left edge, East shows the South player,
            // and any other seat shows the West player.
            if (Intrinsics.areEqual(humanDir, NoTrumpMode.Companion.getInstance())) {
                List<Card> cards = game.getNorthPlayer().getCards();
                hand = new Hand(cards);
            } else if (Intrinsics.areEqual(humanDir, East.Companion.getInstance())) {
                List<Card> cards = game.getSouthPlayer().getCards();
                hand = new Hand(cards);

            } else {
                List<Card> cards = game.getWestPlayer().getCards();
                hand = new Hand(cards);
            }
            List<Card> hearts = hand.getCardsInSuit(Hearts.Companion.getInstance());
            List<Card> spades = hand.getCardsInSuit(Spades.Companion.getInstance());
            List<Card> diamonds = hand.getCardsInSuit(Diamonds.Companion.getInstance());
            List<Card> clubs = hand.getCardsInSuit(Clubs.Companion.getInstance());
            westList = new ArrayList<>();

            if (Intrinsics.areEqual(String.valueOf(contract == null ? null : contract.getSuit()), "CLUBS")) {
                westList.addAll(hearts);
                westList.addAll(spades);
                westList.addAll(diamonds);
                westList.addAll(clubs);
            } else {
                if (Intrinsics.areEqual(String.valueOf(contract == null ? null : contract.getSuit()), "HEARTS")) {
                    westList.addAll(spades);
                    westList.addAll(diamonds);
                    westList.addAll(clubs);
                    westList.addAll(hearts);
                } else {
                    if (Intrinsics.areEqual(String.valueOf(contract == null ? null : contract.getSuit()), "SPADES")) {
                        westList.addAll(hearts);
                        westList.addAll(clubs);
                        westList.addAll(diamonds);
                        westList.addAll(spades);
                    } else {
                        westList.addAll(spades);
                        westList.addAll(hearts);
                        westList.addAll(clubs);
                        westList.addAll(diamonds);
                    }
                }
            }
            if (westList != null) {

                if (westList.size() > 0) {
                    int count = westList.size();

                    for (int i = 0; i < count; i++) {

                        float x = -cardHeight/2;
                        // Counted downward from the centred top, matching drawWestCards.
                        float y = ((viewHeight - cardTopMargin - bottomMargin - 2*cardHeight - cardBitmapWidthF - 4*startMargin)/12 * (13-westList.size())/2 + bottomMargin + cardHeight + 2*startMargin) +
                                (viewHeight - cardTopMargin - bottomMargin - 2*cardHeight -cardBitmapWidthF - 4*startMargin)/12 * i;

                        Intrinsics.checkNotNull(cardImageSizeSetting);
                        CardSprite newCard = new CardSprite(mContext, x, y, westList.get(i), cardImageSizeSetting);
                        cardViews.put(westList.get(i).toString(), newCard);
                    }
                }
            }
        }

        return Unit.INSTANCE;

    }

    /**
     * Draws the arrow image for the seat of toDirection, relative to the human, inside the centre
     * table, and stores its slot in arrowX and arrowY.
     */
    public final void drawDirectionArrow(Canvas canvas, Direction toDirection) {

        // The down arrow is the default, so a seat that matches none of the four cases is drawn as
        // a down arrow at the last stored slot.
        Bitmap arrow = arrowDown0;
        Direction seat = humanDir;
        // Both seats must be set; checkNotNull throws NullPointerException otherwise.
        Intrinsics.checkNotNull(seat);
        Intrinsics.checkNotNull(toDirection);
        Direction screenSeat = CardMath.relativeTo(seat, toDirection); //计算出实际方向
        //arrow类型判断
        if (Intrinsics.areEqual(screenSeat, South.Companion.getInstance())) {
            // The table block is three card widths wide and centred. South and North use its
            // middle slot, while NoTrumpMode and East use its left and right edges, pushed out by
            // cardTopMargin.
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 + cardBitmapWidthF;
            arrowY = 4 * cardTopMargin + bottomMargin + 2 * cardHeight + cardHeight2;

            arrow = arrowDown0;
        } else if (Intrinsics.areEqual(screenSeat, NoTrumpMode.Companion.getInstance())) {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 - cardTopMargin;
            // Adds the card width squared over the card height, which is 106.67 for a 160 by 240
            // card.
            arrowY = 3 * cardTopMargin + cardHeight + cardHeight2 + (cardBitmapWidthF * cardBitmapWidthF / cardHeight);

            arrow = arrowLeft0;
        } else if (Intrinsics.areEqual(screenSeat, North.Companion.getInstance())) {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 + cardBitmapWidthF;
            arrowY = cardHeight + cardHeight2 + offsetMargin;

            arrow = arrowUp0;
        } else if (Intrinsics.areEqual(screenSeat, East.Companion.getInstance())) {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 + 2 * cardBitmapWidthF + cardTopMargin;
            arrowY = 3 * cardTopMargin + cardHeight + cardHeight2 + (cardBitmapWidthF * cardBitmapWidthF / cardHeight);

            arrow = arrowRight0;
        }
        // The arrow is centred across the slot and placed a third of the way down; a 160 px card
        // and a 60 px arrow shift x by 50.
        float x = arrowX + (cardBitmapWidthF - arrowWidth) / 2;
        float y = arrowY + (cardHeight - arrowHeight) / 3;
        canvas.drawBitmap(arrow, x, y, mPaint);
    }

    /**
     * Returns the field without consulting View's own selected state.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Gives the top-left slot in the centre table where a trick card from seat d lands. It mirrors
     * the slots of drawDirectionArrow without the arrow offsets and writes no fields. Any seat
     * other than South, NoTrumpMode and North takes the right slot.
     */
    public final PointF arrowPosition(Direction d) { //位置
        float arrowX;
        float arrowY;
        Direction seat = humanDir;
        Intrinsics.checkNotNull(seat);
        Direction screenSeat = CardMath.relativeTo(seat, d); //计算出实际方向
        if (Intrinsics.areEqual(screenSeat, South.Companion.getInstance())) {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 + cardBitmapWidthF;
            arrowY = 3 * cardTopMargin + 2 * cardHeight + cardHeight2;
        } else if (Intrinsics.areEqual(screenSeat, NoTrumpMode.Companion.getInstance())) {
            // With viewWidth 1080 and a card width of 160, the table's left edge is at 300, so the
            // slots are at x 300, 460 or 620.
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2;
            arrowY = 3 * cardTopMargin + cardHeight + cardHeight2 + (cardBitmapWidthF * cardBitmapWidthF / cardHeight);
        } else if (Intrinsics.areEqual(screenSeat, North.Companion.getInstance())) {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 + cardBitmapWidthF;
            arrowY = 3 * cardTopMargin + cardHeight + cardHeight2;
        } else {
            arrowX = (viewWidth - 3 * cardBitmapWidthF) / 2 + 2 * cardBitmapWidthF;
            arrowY = 3 * cardTopMargin + cardHeight + cardHeight2 + (cardBitmapWidthF * cardBitmapWidthF / cardHeight);
        }
        return new PointF(arrowX, arrowY);
    }

    /**
     * Handles touches only once play has started. Press and move raise a legal card from the
     * player's hand or the dummy, and release plays it through PlayActivity. Returning false on an
     * illegal press tells Android not to deliver the rest of that gesture.
     */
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
                // handCardList and dummyCards must be built before startGame is set, because both
                // are used here without null checks.
                if (handCardList.size() > 0) {
                    int size = handCardList.size();
                    for (int i = 0; i < size; i++) {
                        // Bounds are strict and use the sprite's current x and y. With a spacing
                        // of 73.33, a card at x 313.33 answers only for 313.33 < x < 386.67.
                        CardSprite o = MapsKt.getValue(cardViews, handCardList.get(i).toString());
                        // Overlapped cards are hit only within their spacing, the last card over its full width.
                        if (i >= handCardList.size() - 1 || !(x > o.getX()) || !(x < o.getX() + spacing)
                                || !(y > o.getY()) || !(y < o.getY() + cardHeight)) {
                            if (i != handCardList.size() - 1 || !(x > o.getX()) || !(x < o.getX() + cardBitmapWidthF)
                                    || !(y > o.getY()) || !(y < o.getY() + cardHeight)) {
                                continue;
                            }
                        }
                        // Pressing an illegal card clears the highlight and returns false, so
                        // later events of the gesture are not delivered.
                        if (!game.isLegal(handCardList.get(i))) {
                            setTouched(false);
                            return false;
                        }
                        setTouched(true);
                        highlightCard = o;
                        CardSprite raised = highlightCard;
                        if (raised != null) {
                            // The card is raised relative to its start y, so repeated press and
                            // move events never lift it more than topMargin.
                            raised.setY(raised.getStartY() - topMargin);
                        }
                        // The loop does not stop here, so a later card whose box also contains the
                        // point can take over the highlight.
                        invalidate();
                    }
                }
                float newSpacing = dummySpacing;
                if (!(newSpacing < cardBitmapWidthF)) {
                    newSpacing = cardBitmapWidthF;
                }
                // Dummy cards are tested after the hand, and a hit among them replaces the
                // highlight.
                if (dummyCards.size() > 0) {
                    int size2 = dummyCards.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        CardSprite o = MapsKt.getValue(cardViews, dummyCards.get(i3).toString());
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
                        CardSprite raised = highlightCard;
                        if (raised != null) {
                            raised.setY(raised.getStartY() - topMargin);
                        }
                        invalidate();
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) { // 移动
                float spacing = cardSpacing;
                // 如果卡片间距小于卡片宽度, 使用间距,重叠显示.
                if (!(spacing < cardBitmapWidthF)) {
                    spacing = cardBitmapWidthF;
                }
                if (handCardList.size() > 0) {
                    int size3 = handCardList.size();
                    for (int k = 0; k < size3; k++) {
                        // cardViews.get may return null, in which case checkNotNull throws
                        // NullPointerException.
                        CardSprite o = cardViews.get(handCardList.get(k).toString());
                        boolean hit = false;
                        if (k < handCardList.size() - 1) {
                            Intrinsics.checkNotNull(o);
                            hit = x > o.getX() && x < o.getX() + spacing && y > o.getY() && y < o.getY() + cardHeight;
                        }
                        if (!hit) {
                            if (k != handCardList.size() - 1) {
                                continue;
                            }
                            Intrinsics.checkNotNull(o);
                            if (!(x > o.getX()) || !(x < o.getX() + cardBitmapWidthF) || !(y > o.getY())
                                    || !(y < o.getY() + cardHeight)) {
                                continue;
                            }
                        }
                        if (!game.isLegal(handCardList.get(k))) {
                            setTouched(false);
                            return false;
                        }
                        setTouched(true);
                        highlightCard = cardViews.get(handCardList.get(k).toString());
                        CardSprite raised = highlightCard;
                        if (raised != null) {
                            raised.setY(raised.getStartY() - topMargin);
                        }
                        invalidate();
                    }
                }
                float newSpacing = dummySpacing;
                if (!(newSpacing < cardBitmapWidthF)) {
                    newSpacing = cardBitmapWidthF;
                }
                if (dummyCards.size() > 0) {
                    int size4 = dummyCards.size();
                    for (int l = 0; l < size4; l++) {
                        CardSprite o = MapsKt.getValue(cardViews, dummyCards.get(l).toString());
                        if (l >= dummyCards.size() - 1 || !(x > o.getX()) || !(x < o.getX() + newSpacing)
                                || !(y > o.getY()) || !(y < o.getY() + cardHeight)) {
                            if (l != dummyCards.size() - 1 || !(x > o.getX()) || !(x < o.getX() + cardBitmapWidthF)
                                    || !(y > o.getY()) || !(y < o.getY() + cardHeight)) {
                                continue;
                            }
                        }
                        if (!game.isLegal(dummyCards.get(l))) {
                            setTouched(false);
                            return false;
                        }
                        setTouched(true);
                        highlightCard = MapsKt.getValue(cardViews, dummyCards.get(l).toString());
                        CardSprite raised = highlightCard;
                        if (raised != null) {
                            raised.setY(raised.getStartY() - topMargin);
                        }
                        invalidate();
                    }
                }
            }
            // Release plays the first card under the finger, checking the hand before the dummy.
            if (event.getAction() == MotionEvent.ACTION_UP) { //抬起

                float spacing = cardSpacing;
                if (!(spacing < cardBitmapWidthF)) {
                    spacing = cardBitmapWidthF;
                }

                if (handCardList.size() > 0) {
                    int size2 = handCardList.size();
                    for (int j = 0; j < size2; j++) {
                        CardSprite o = MapsKt.getValue(cardViews, handCardList.get(j).toString());
                        if (j >= handCardList.size() - 1 || !(x > o.getX()) || !(x < o.getX() + spacing)
                                || !(y > o.getY()) || !(y < o.getY() + cardHeight)) {
                            if (j != handCardList.size() - 1 || !(x > o.getX()) || !(x < o.getX() + cardBitmapWidthF)
                                    || !(y > o.getY()) || !(y < o.getY() + cardHeight)) {
                                setSelected(false);
                                // Every card the release misses resets the selection and turns the
                                // prompt arrow back on.
                                highlightPromptArrow = true;
                                invalidate();
                                continue;
                            }
                        }
                        Card card = handCardList.get(j);
                        // mContext must be a PlayActivity; the cast below throws
                        // ClassCastException otherwise.
                        if (game.isLegal(card)) {  //手牌点选后
                            ((PlayActivity) mContext).playCard(card);
                            setSelected(true);
                            setTouched(false);
                            return false;
                        }
                        // An illegal card under the finger ends the handling without playing
                        // anything.
                        return false;
                    }
                }

                float newSpacing = dummySpacing;
                if (!(newSpacing < cardBitmapWidthF)) {
                    newSpacing = cardBitmapWidthF;
                }
                if (dummyCards.size() > 0) {
                    int size = dummyCards.size();
                    for (int i12 = 0; i12 < size; i12++) {
                        CardSprite o = MapsKt.getValue(cardViews, dummyCards.get(i12).toString());
                        if (i12 >= dummyCards.size() - 1 || !(x > o.getX()) || !(x < o.getX() + newSpacing)
                                || !(y > o.getY()) || !(y < o.getY() + cardHeight)) {
                            if (i12 != dummyCards.size() - 1 || !(x > o.getX()) || !(x < o.getX() + cardBitmapWidthF)
                                    || !(y > o.getY()) || !(y < o.getY() + cardHeight)) {
                                setSelected(false);
                                highlightPromptArrow = true;
                                invalidate();
                                continue;
                            }
                        }
                        Card card = dummyCards.get(i12);
                        if (game.isLegal(card)) {
                            ((PlayActivity) mContext).playCard(card);
                            setSelected(true);
                            setTouched(false);
                            return false;
                        }
                        return false;
                    }
                }
                // A release over no card in either list returns true.
                return true;
            }
        }
        return true;

    }


    /**
     * Ends the render loop and blocks the caller until the thread has left run, which can take one
     * frame plus its sleep. An interrupt ends the wait early and is swallowed.
     */
    public final void stop() {
        running = false;
        try {
            Thread current = thread;
            // Before the first start there is no thread to join.
            if (current != null) {
                current.join();
            }
        } catch (InterruptedException e) {

        }
    }


    /**
     * Starts a new render thread on each call. Pair each call with stop, because the thread field
     * keeps only the newest thread.
     */
    public final void start() {
        running = true;
        Thread newThread = new Thread(this);
        thread = newThread;
        Intrinsics.checkNotNull(newThread);
        newThread.start();
    }

    /**
     * Render loop: each pass draws one frame chosen by the phase flags, posts it, and then sleeps
     * for the rest of the 16 ms interval.
     */
    @Override
    public void run() {
        Canvas canvas = null;
        while (running) {
            long start = System.nanoTime();
            // When the surface is not valid, the frame is skipped but the loop still sleeps.
            if (surfaceHolder.getSurface().isValid()) {
                try {
                    canvas = surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        // Drawing happens while holding surfaceHolder as the lock.
                        synchronized (surfaceHolder) {
                            canvas.drawColor(Color.WHITE);
                            // Bidding is checked first, so it takes priority when startGame is
                            // also set.
                            if (getStartBidding()) {
                                // Auction.
                                animateCards(canvas);
                                // The auction panel waits until the deal animation has landed.
                                if (getDealLaidOut()) {
                                    drawAuction(canvas);
                                }
                            } else if (getStartGame()) {
                                // Reset on each play frame, so a full trick suppresses only the
                                // arrow that drawTrick would draw.
                                highlightPromptArrow = true;
                                if (handCardList.size() != 0) {
                                    drawHand(canvas);
                                }
                                // Both the game and setFinished must report the end before the
                                // face-up layout replaces the table.
                                if (game.isFinished() && finished) {
                                    drawCards(canvas);
                                } else {
                                    drawTableBackground(canvas);
                                    drawContract(canvas);
                                    if (isRedrawPending) {
                                        drawTrick(canvas);
                                        // Side hands appear once a trick has been completed or the
                                        // current trick has a lead.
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
                        // Unlocking posts the frame, and postInvalidate also asks the UI thread to
                        // redraw the view.
                        surfaceHolder.unlockCanvasAndPost(canvas);
                        postInvalidate();
                    }
                }
            }
            // Wait out the rest of the frame interval.
            long timeDifference = (System.nanoTime() - start) / 1000000L;
            // A frame that took 5 ms sleeps for 11 ms, and one that took 16 ms or more does not
            // sleep. Elapsed time is truncated to whole milliseconds.
            if (timeDifference < frameIntervalMs) {
                try {
                    Thread.sleep(frameIntervalMs - timeDifference);
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    /**
     * drawAuction replaces this list with its own on every auction frame, so a list set here lasts
     * only outside the auction.
     */
    public final void setBiddingData(ArrayList<String> biddingData) {
        this.biddingData = biddingData;
    }

    public final void setClubBid(Bitmap clubBid) {
        this.clubBid = clubBid;
    }

    /**
     * Affects hand order only for builders and draws that run afterward; lists that are already
     * built keep their order.
     */
    public final void setContract(Bid contract) {
        this.contract = contract;
    }

    /**
     * drawTrick reads this on every play frame without a null check.
     */
    public final void setCurrentTricks(Trick newTrick) {
        currentTrick = newTrick;
    }

    /**
     * run and onTouchEvent read game unchecked in the play phase.
     */
    public final void setDeal(Game game) {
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
        this.playMessage = playMessage;
    }

    public final void setHeartBid(Bitmap heartBid) {
        this.heartBid = heartBid;
    }

    /**
     * run sets the flag true at the start of every play frame, overriding a false value set here.
     */
    public final void setHighlightPromptArrow(boolean highlightPromptArrow) {
        this.highlightPromptArrow = highlightPromptArrow;
    }

    /**
     * Must be set before the getGame* builders and the play phase, because all seat placement
     * depends on it.
     */
    public final void setHumanDir(Direction humanDir) {
        this.humanDir = humanDir;
    }

    public final void setNorthHand(Hand hand) {
        northHand = hand;
    }

    /**
     * Turns the drawing of the trick and the side hands on or off in the play phase.
     */
    public final void setPlay(boolean play) {
        isRedrawPending = play;
    }

    /**
     * Stores the flag only; View's own selected state is not changed.
     */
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

    /**
     * run checks this flag before startGame.
     */
    public final void setStartBidding(boolean startBidding) {
        this.startBidding = startBidding;
    }

    public final void setStartGame(boolean startGame) {
        this.startGame = startGame;
    }

    public final void setDealLaidOut(boolean dealLaidOut) {
        // animateCards sets this true again on its next frame once slot 12 is in place, so
        // clearing it alone does not hide the auction.
        this.dealLaidOut = dealLaidOut;
    }

    /**
     * drawHand and drawSides read this to draw the pressed card raised.
     */
    public final void setTouched(boolean touched) {
        this.touched = touched;
    }

    public final void setWestHand(Hand hand) {
        westHand = hand;
    }

    /**
     * Static accessor holder for the shared card images.
     */
    public static final class Companion {
        public final Bitmap getBackCard() {
            return backCard;
        }

        public final HashMap<String, Bitmap> getLargeTextImageMap() {
            return largeCards;
        }

        public final HashMap<String, Bitmap> getMediumTextImageMap() {
            return mediumCards;
        }

        public final HashMap<String, Bitmap> getSmallTextImageMap() {
            return smallCards;
        }

        public final void setBackCard(Bitmap bitmap) {
            backCard = bitmap;
        }

        public final void setLargeTextImageMap(HashMap<String, Bitmap> hashMap) {
            largeCards = hashMap;
        }

        public final void setMediumTextImageMap(HashMap<String, Bitmap> hashMap) {
            mediumCards = hashMap;
        }

        public final void setSmallTextImageMap(HashMap<String, Bitmap> hashMap) {
            smallCards = hashMap;
        }

        private Companion() {
        }

        /**
         * Used by the static Companion field, which passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
