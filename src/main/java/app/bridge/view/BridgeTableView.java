package app.bridge.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.preference.PreferenceManager;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;

import bidding2.Auction;
import bidding2.Bid;

import solrerix.SolreRix;
import solrerix.Card;
import solrerix.Direction;
import solrerix.Hand;
import solrerix.Player;
import solrerix.Trick;

import com.selrotor.alphabridge.R;

import imaging.BitmapDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import text.StringReplacer;

public final class BridgeTableView extends SurfaceView implements Runnable {
    public static HashMap<String, Bitmap> largeCards;
    public static HashMap<String, Bitmap> mediumCards;
    public static HashMap<String, Bitmap> smallCards;
    public static Bitmap backCard;
    public static final Companion Companion = new Companion(null);
    private Hand southHand;
    private Hand westHand;
    public Bitmap clubBid;
    public Bitmap diamondBid;
    public Bitmap heartBid;
    private volatile boolean finished;
    public Bitmap spadeBid;
    private Bitmap eastBitmap;
    private Bitmap westCardBitmap;
    private volatile List<Card> dummyCards;
    private volatile List<Card> eastCards;
    private List<Card> northCards;
    private List<Card> southCards;
    private List<Card> westCards;
    private volatile Direction turn;
    private boolean startGame;
    private boolean timeOut;
    private volatile boolean isAuctionDone;
    private Bid contract;
    private float arrowX;
    private float arrowY;
    private float dummySpacing;
    private boolean cardSelected;
    private boolean dragging;
    private Thread thread;
    private float dragX;
    private float dragY;
    private String bidText;
    private volatile SolreRix game;
    private volatile Trick trick;
    private Hand northHand;
    private Hand eastHand;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private volatile boolean running = true;
    private volatile boolean startBidding = true;
    private ArrayList<String> biddingData = new ArrayList<>();
    private String gameMessage = "";
    private String labelText = "";
    private String statusText = "";
    private int cardWidth = 1;
    private int cardHeight = 1;
    private volatile CardSprite selectedSprite = new CardSprite();
    private final HashMap<String, CardSprite> cardSprites = new HashMap<>();
    private volatile boolean isRedrawPending = true;
    private final float startMargin = getResources().getDimension(R.dimen.start_margin);
    private final float topMargin = getResources().getDimension(R.dimen.top_margin);
    private final float cardTopMargin = getResources().getDimension(R.dimen.cardtop_margin);
    private final float offsetMargin = getResources().getDimension(R.dimen.offset_margin);
    private final float[] northCardsX;
    private final float[] eastCardsX;
    private final float[] southCardsX;
    private final float[] westCardsX;
    private final float[] dummyCardsX;
    private final float[] northCardsY;
    private final float[] eastCardsY;
    private final float[] westCardsY;
    private final int frameDelay;
    private Context mContext;
    private SurfaceHolder surfaceHolder;
    private Paint paint;
    private Paint fontPaint;
    private float viewWidth;
    private float viewHeight;
    private volatile Auction auction;
    private volatile Player human;
    private SharedPreferences sharedPref;
    private Hand initiaHand;
    private List<Bitmap> cardList;
    private String cardImageSizeSetting;
    private String cardBackSetting;
    private float cardWidthF;
    private float cardHeightF;
    private Bitmap arrowDown0;
    private int arrowWidth;
    private int arrowHeight;
    private Bitmap arrowUp0;
    private Bitmap arrowLeft0;
    private Bitmap arrowRight0;
    private float bottomMargin;
    private float textTop;

    public BridgeTableView(Context context, String message, Auction auction, Player human, Hand hand, ScoreKeeper tracker) {
        super(context);
        northCardsX = new float[13];
        for (int i = 0; i < 13; i++) {
            northCardsX[i] = startMargin / 2;
        }
        eastCardsX = new float[13];
        southCardsX = new float[13];
        westCardsX = new float[13];
        dummyCardsX = new float[13];
        for (int i = 0; i < 13; i++) {
            dummyCardsX[i] = startMargin / 2;
        }
        northCardsY = new float[13];
        for (int i = 0; i < 13; i++) {
            northCardsY[i] = topMargin;
        }
        eastCardsY = new float[13];
        for (int i = 0; i < 13; i++) {
            eastCardsY[i] = topMargin;
        }
        westCardsY = new float[13];
        for (int i = 0; i < 13; i++) {
            westCardsY[i] = topMargin;
        }
        frameDelay = 16;
        mContext = context;
        surfaceHolder = getHolder();
        paint = new Paint(65);
        fontPaint = new Paint();
        fontPaint.setColor(-16777216);
        fontPaint.setTextSize(getResources().getDimension(R.dimen.textsize));
        fontPaint.setAntiAlias(true);
        fontPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 0));

        // The usable height leaves out 56dp.
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        float reservedHeight = 56 * displayMetrics.density;
        viewWidth = displayMetrics.widthPixels;
        viewHeight = displayMetrics.heightPixels - reservedHeight;
        gameMessage = message;
        this.auction = auction;
        this.human = human;
        sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
        initiaHand = hand;
        cardList = new ArrayList<>();
        cardImageSizeSetting = String.valueOf(sharedPref.getInt("cardImageSizeSettingIndex", 0));
        startRound(tracker);
        cardBackSetting = String.valueOf(sharedPref.getInt("cardBackImageSettingIndex", 0));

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
        Companion.setBackCard(BitmapDecoder.decodeResource(mContext.getResources(), backId));
        cardWidthF = Companion.getBackCard().getWidth();
        cardWidth = Companion.getBackCard().getWidth();
        cardHeightF = Companion.getBackCard().getHeight();
        cardHeight = Companion.getBackCard().getHeight();

        setClubBid(BitmapDecoder.decodeResource(getResources(), R.drawable.club_bid));
        setDiamondBid(BitmapDecoder.decodeResource(getResources(), R.drawable.diamond_bid));
        setHeartBid(BitmapDecoder.decodeResource(getResources(), R.drawable.heart_bid));
        setSpadeBid(BitmapDecoder.decodeResource(getResources(), R.drawable.spade_bid));

        arrowDown0 = BitmapDecoder.decodeResource(getResources(), R.drawable.arrow_down_0);
        arrowWidth = arrowDown0.getWidth();
        arrowHeight = arrowDown0.getHeight();
        arrowUp0 = BitmapDecoder.decodeResource(getResources(), R.drawable.arrow_up_0);
        arrowLeft0 = BitmapDecoder.decodeResource(getResources(), R.drawable.arrow_left_0);
        arrowRight0 = BitmapDecoder.decodeResource(getResources(), R.drawable.arrow_right_0);
        bottomMargin = getResources().getDimension(R.dimen.bottom_margin);
        textTop = getResources().getDimension(R.dimen.textTop);

        Companion.setSmallCards(new HashMap<>());
        Companion.setMediumCards(new HashMap<>());
        Companion.setLargeCards(new HashMap<>());
        // Load the face images for the chosen card size.
        for (int i = 0; i < 52; i++) {
            switch (cardImageSizeSetting) {
                case "0":
                    Companion.getSmallCards().put(CardImages.smallNames.get(i),
                            BitmapDecoder.decodeResource(getResources(), CardImages.smallIds.get(i)));
                    break;
                case "1":
                    Companion.getMediumCards().put(CardImages.mediumNames.get(i),
                            BitmapDecoder.decodeResource(context.getResources(), CardImages.mediumIds.get(i)));
                    break;
                case "2":
                    Companion.getLargeCards().put(CardImages.largeNames.get(i),
                            BitmapDecoder.decodeResource(context.getResources(), CardImages.largeIds.get(i)));
                    break;
                default:
                    break;
            }
        }

        // Alternate suit colours: spades, hearts, clubs, diamonds.
        List<Card> cards = new ArrayList<>();
        List<Card> hearts = initiaHand.getCardsInSuit(Hearts.Companion.getSuit());
        List<Card> spades = initiaHand.getCardsInSuit(Spades.Companion.getSuit());
        List<Card> diamonds = initiaHand.getCardsInSuit(Diamonds.Companion.getSuit());
        List<Card> clubs = initiaHand.getCardsInSuit(Clubs.Companion.getSuit());
        cards.addAll(spades);
        cards.addAll(hearts);
        cards.addAll(clubs);
        cards.addAll(diamonds);
        for (Card card : cards) {
            String key = new StringReplacer(" ").replace(card.toString(), "_");
            Bitmap bitmap;
            switch (cardImageSizeSetting) {
                case "0":
                    bitmap = Companion.getSmallCards().get(key + "_s");
                    break;
                case "1":
                    bitmap = Companion.getMediumCards().get(key + "_m");
                    break;
                case "2":
                    bitmap = Companion.getLargeCards().get(key + "_l");
                    break;
                default:
                    continue;
            }
            Objects.requireNonNull(bitmap);
            cardList.add(bitmap);
        }
    }
}
