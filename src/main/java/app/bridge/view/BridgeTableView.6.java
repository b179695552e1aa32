package app.bridge.view;

import android.content.Context;
import android.view.SurfaceView;

import solrerix.Card;
import solrerix.SolreRix;
import solrerix.East;
import solrerix.Hand;
import solrerix.North;
import solrerix.NoTrumpMode;
import solrerix.Direction;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;

import bidding2.Bid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Table view that places the card views of the player's hand and of the dummy on the table,
// ordering the suits by the contract suit and placing the dummy by its seat.
public final class BridgeTableView extends SurfaceView implements Runnable {
    private volatile List<Card> handCardList;
    private volatile List<Card> dummyCards;
    private Bid contract;
    private float cardSpacing;
    private float dummySpacing;
    private volatile SolreRix game;
    private volatile Direction gameMode;
    private final HashMap<String, CardView> cardViews = new HashMap<>();
    private final float startMargin = getResources().getDimension(com.selrotor.alphabridge.R.dimen.start_margin);
    private final float cardTopMargin = getResources().getDimension(com.selrotor.alphabridge.R.dimen.cardtop_margin);
    private Context context;
    private float viewWidth;
    private float viewHeight;
    private String cardImageSizeSetting;
    private float cardBitmapWidthF;
    private float cardHeight;
    private float bottomMargin;
    private float bidRowTop;

    public final Unit getGameCards() {
        if (this.game != null) {
            SolreRix solreRix = this.game;
            if (solreRix == null) {
                Intrinsics.throwUninitializedPropertyAccessException("game");
                solreRix = null;
            }
            Direction seat = this.gameMode;
            Intrinsics.checkNotNull(seat);
            List<Card> cards = solreRix.getHandOf(seat).getCards();
            Hand bridgeHand = new Hand(cards);
            handCardList = new ArrayList<>();
            List<Card> hearts = bridgeHand.getCardsInSuit(Hearts.factory.getInstance());
            List<Card> spades = bridgeHand.getCardsInSuit(Spades.factory.getInstance());
            List<Card> diamonds = bridgeHand.getCardsInSuit(Diamonds.factory.getInstance());
            List<Card> clubs = bridgeHand.getCardsInSuit(Clubs.factory.getInstance());
            List<Card> cardList;
            Bid bid = this.contract;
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
                    Context viewContext = this.context;
                    if (viewContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        viewContext = null;
                    }
                    float x = startX + this.cardSpacing * i;
                    float y = this.viewHeight - this.cardHeight - this.startMargin;
                    cardList = this.handCardList;
                    if (cardList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("handCardList");
                        cardList = null;
                    }
                    Card card = cardList.get(i);
                    String sizeSetting = this.cardImageSizeSetting;
                    Intrinsics.checkNotNull(sizeSetting);
                    CardView cardView = new CardView(viewContext, x, y, card, sizeSetting);
                    Map<String, CardView> views = this.cardViews;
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

    public final Unit getGameDummy() {
        if (this.game != null) {
            SolreRix solreRix = this.game;
            if (solreRix == null) {
                Intrinsics.throwUninitializedPropertyAccessException("game");
                solreRix = null;
            }

            North.NorthFactory northFactory = North.factory3;
            List<Card> cards = solreRix.getHandOf(northFactory.getInstance()).getCards();
            Hand hand = new Hand(cards);
            Direction seat = this.gameMode;
            Intrinsics.checkNotNull(seat);
            // Position of the dummy seen from the player's seat
            Direction dummySeat = CardMath.relativePosition(seat, northFactory.getInstance());
            float rowWidth = this.viewWidth - this.startMargin - this.cardBitmapWidthF;
            float cardsPerRow = 12;
            this.dummySpacing = rowWidth / cardsPerRow;
            this.dummyCards = new ArrayList<>();
            List<Card> hearts = hand.getCardsInSuit(Hearts.factory.getInstance());
            List<Card> spades = hand.getCardsInSuit(Spades.factory.getInstance());
            List<Card> diamonds = hand.getCardsInSuit(Diamonds.factory.getInstance());
            List<Card> clubs = hand.getCardsInSuit(Clubs.factory.getInstance());
            List<Card> cardList;
            Bid bid;
            if (!Intrinsics.areEqual(northFactory.getInstance(), dummySeat)) {
                if (Intrinsics.areEqual(NoTrumpMode.factory.getInstance(), dummySeat)) {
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
                } else if (Intrinsics.areEqual(East.factory2.getInstance(), dummySeat)) {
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
                        float startX = halfMargin + (width - (cardList.size() - 1) * this.dummySpacing) / half;
                        cardList = this.dummyCards;
                        if (cardList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                            cardList = null;
                        }
                        int size = cardList.size();

                        for (int i = 0; i < size; i++) {
                            Context viewContext = this.context;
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
                            CardView cardView = new CardView(viewContext, x, y, card, sizeSetting);
                            Map<String, CardView> views = this.cardViews;
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            views.put(cardList.get(i).toString(), cardView);
                        }
                    } else if (Intrinsics.areEqual(NoTrumpMode.factory.getInstance(), dummySeat)) {
                        // Vertical column along the left edge
                        float height = this.viewHeight;
                        float topMargin = this.cardTopMargin;
                        float half = 2;
                        float cardH = this.cardHeight;
                        float cardW = this.cardBitmapWidthF;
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
                            Context viewContext = this.context;
                            if (viewContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                viewContext = null;
                            }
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
                            CardView cardView = new CardView(viewContext, x, y, card, sizeSetting);
                            Map<String, CardView> views = this.cardViews;
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            views.put(cardList.get(i).toString(), cardView);
                        }
                    } else if (Intrinsics.areEqual(East.factory2.getInstance(), dummySeat)) {
                        // Vertical column along the right edge, in reverse order
                        float height = this.viewHeight;
                        float topMargin = this.cardTopMargin;
                        float half = 2;
                        float cardH = this.cardHeight;
                        float cardW = this.cardBitmapWidthF;
                        float spacing = (height - 5 * topMargin - half * cardH - cardW) / cardsPerRow;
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
                            Context viewContext = this.context;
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
                            float y = startY + (cardList.size() - 1 - i) * spacing;
                            cardList = this.dummyCards;
                            if (cardList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dummyList");
                                cardList = null;
                            }
                            Card card = cardList.get(i);
                            String sizeSetting = this.cardImageSizeSetting;
                            Intrinsics.checkNotNull(sizeSetting);
                            CardView cardView = new CardView(viewContext, x, y, card, sizeSetting);
                            Map<String, CardView> views = this.cardViews;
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
}
