/*
 * Keeps a hand's cards in insertion order and builds sorted per-suit views on demand.
 * getCardsInSuit filters by suit and insertion-sorts from high to low, caching only the most
 * recently requested suit. Adding a card of that suit clears the cache. Every evaluation method
 * (aces, kings, honors, suit lengths, balance, top-honor suit) reads through getCardsInSuit, so
 * calls that loop over several suits rebuild and replace the cache for each suit in turn.
 */
package solrerix;

import bidding.Suit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * Hand holds cards and looks them up per suit, sorted from high to low
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class Hand {
    private final List<Card> cards;
    // Sorted list for lastSuit. Null means it must be rebuilt.
    private List<Card> suitCache;
    private Suit lastSuit;

    public Hand() {
        super();
        this.cards = new ArrayList();
    }

    public Hand(List<Card> cards) {
        this();
        Intrinsics.checkNotNullParameter(cards, "cards");
        // The given cards are copied into this hand's own list, so later changes to the argument
        // list are not seen here.
        this.cards.addAll(cards);
    }

    public final void addCard(Card card) {
        Intrinsics.checkNotNullParameter(card, "c");
        this.cards.add(card);
        // Only the cached suit can go stale, because no other suit's list is kept.
        if (Intrinsics.areEqual(card.getSuit(), this.lastSuit)) {
            this.suitCache = null;
        }

    }

    public final int countAces() {
        int count = 0;
        Suit[] suits = Suit.Companion.getAll();
        int index = 0;

        for(int length = suits.length; index < length; ++index) {
            Suit suit = suits[index];
            List<Card> cardsInSuit = this.getCardsInSuit(suit);
            // Suit lists are sorted high to low, so an ace can only be at position 0.
            if (cardsInSuit.size() != 0 && cardsInSuit.get(0).getRankIndex() == 12) {
                ++count;
            }
        }

        return count;
    }

    public final int countKings() {
        int count = 0;
        Suit[] suits = Suit.Companion.getAll();
        int index = 0;

        for(int length = suits.length; index < length; ++index) {
            Suit suit = suits[index];
            List cardsInSuit = this.getCardsInSuit(suit);
            // The test relies on Card.equals matching a freshly built king of the same suit.
            if (cardsInSuit.contains(new Card(11, suit))) {
                ++count;
            }
        }

        return count;
    }

    public final List<Card> getCards() {
        return this.cards;
    }

    // Suits come out in Suit.Companion.getAll order, each running from high to low.
    public final List<Card> getSortedCards() {
        List result = new ArrayList();
        Suit[] suits = Suit.Companion.getAll();
        int index = 0;

        for(int length = suits.length; index < length; ++index) {
            Suit suit = suits[index];
            result.addAll(this.getCardsInSuit(suit));
        }

        return result;
    }

    public final int getLongestSuitLength() {
        int longest = 0;
        Suit[] suits = Suit.Companion.getAll();
        int index = 0;

        for(int length = suits.length; index < length; ++index) {
            Suit suit = suits[index];
            if (longest < this.countInSuit(suit)) {
                // For an empty hand the result is 0.
                longest = this.countInSuit(suit);
            }
        }

        return longest;
    }

    public final Suit getLongestSuit() {
        int longest = 0;

        Suit longestSuit = Suit.Companion.getAll()[0];
        Suit[] suits = Suit.Companion.getAll();
        int index = 0;

        for(int length = suits.length; index < length; ++index) {
            Suit suit = suits[index];
            // The strict < keeps the earlier suit on ties, and an empty hand returns the first
            // suit in getAll.
            if (longest < this.countInSuit(suit)) {
                longest = this.countInSuit(suit);
                longestSuit = suit;
            }
        }

        return longestSuit;
    }

    public final List<Card> getCardsInSuit(Suit suit) {
        Intrinsics.checkNotNullParameter(suit, "suit");
        List result;
        if (Intrinsics.areEqual(suit, this.lastSuit) && this.suitCache != null) {
            // A cache hit returns the same list object, so callers share it with the cache.
            result = this.suitCache;
        } else {
            ArrayList cardsInSuit = new ArrayList();
            // Iterates a snapshot of the cards, taken with toList, rather than the live list.
            List<Card> cardsCopy = CollectionsKt.toList(this.cards);
            if (! cardsCopy.isEmpty())  {
                for (Card card : cardsCopy) {
                    if (Intrinsics.areEqual(card.getSuit(), suit)) {
                        this.insertSorted(cardsInSuit, card);
                    }
                }
            }
            // Only one suit is cached, and each miss replaces it.
            this.lastSuit = suit;
            this.suitCache = cardsInSuit;
            result = cardsInSuit;
        }

        return result;
    }

    public final int countInSuit(Suit suit) {
        Intrinsics.checkNotNullParameter(suit, "suit");
        return this.getCardsInSuit(suit).size();
    }

    public final List<Suit> getSuitsWithAtLeast(int cnt) {
        List results = Collections.synchronizedList(new ArrayList<Suit>());

        Suit[] suits = Suit.Companion.getAll();
        int idx = 0;

        for(int len = suits.length; idx < len; ++idx) {
            Suit suit = suits[idx];
            // A cnt of 0 or less returns every suit.
            if (this.countInSuit(suit) >= cnt) {
                results.add(suit);
            }
        }

        Intrinsics.checkNotNullExpressionValue(results, "results");
        return results;
    }

    public final boolean hasHonors(Suit suit) {
        Intrinsics.checkNotNullParameter(suit, "suit");
        List<Card> cardsInSuit = this.getCardsInSuit(suit);
        // Only the top card is checked, with a minimum length per honor: ace with 1 or more cards,
        // king with 2, queen with 3, jack with 4. For example, K-5 is true and a bare K is false.
        return cardsInSuit.size() > 0 && cardsInSuit.get(0).getRankIndex() == 12
                || cardsInSuit.size() > 1 && cardsInSuit.get(0).getRankIndex() == 11
                || cardsInSuit.size() > 2 && cardsInSuit.get(0).getRankIndex() == 10
                || cardsInSuit.size() > 3 && cardsInSuit.get(0).getRankIndex() == 9;
    }

    public final boolean hasTwoTopHonors(Suit suit) {
        Intrinsics.checkNotNullParameter(suit, "suit");
        List<Card> cardsInSuit = this.getCardsInSuit(suit);
        // The top card must be at least a queen and the second at least a jack. Q-J is true, and
        // A-10 is false.
        return cardsInSuit.size() >= 2 && cardsInSuit.get(0).getRankIndex() >= 10 && cardsInSuit.get(1).getRankIndex() >= 9;
    }

    public final boolean isDoubletonHigh(Suit suit) {
        Intrinsics.checkNotNullParameter(suit, "suit");
        List<Card> cardsInSuit = this.getCardsInSuit(suit);
        // The length must be exactly two and the top card at least a queen. A-Q-x is false.
        return cardsInSuit.size() == 2 && cardsInSuit.get(0).getRankIndex() >= 10;
    }

    public final boolean isFourCardHigh(Suit suit) {
        Intrinsics.checkNotNullParameter(suit, "suit");
        List<Card> cardsInSuit = this.getCardsInSuit(suit);
        return cardsInSuit.size() == 4 && cardsInSuit.get(0).getRankIndex() >= 10;
    }

    public final boolean hasSequenceHonors(Suit suit) {
        Intrinsics.checkNotNullParameter(suit, "suit");
        List cardsInSuit = this.getCardsInSuit(suit);
        // The length guard has to run first, because both helpers read positions 0 to 2 without
        // checking.
        return cardsInSuit.size() >= 3 && (this.hasAceQueenJack(cardsInSuit) || this.hasKingQueenTen(cardsInSuit));
    }

    public final boolean hasThreeHonorSequence() {
        Suit[] suits = Suit.Companion.getAll();

        int index = 0;
        for(int length = suits.length; index < length; ++index) {
            Suit suit = suits[index];
            List<Card> cardsInSuit = this.getCardsInSuit(suit);
            // True only for a suit headed by A-K-Q or A-K-J.
            if (cardsInSuit.size() >= 3 && (cardsInSuit.get(0).getRankIndex() == 12 && cardsInSuit.get(1).getRankIndex() == 11 && cardsInSuit.get(2).getRankIndex() == 10 || cardsInSuit.get(0).getRankIndex() == 12 && cardsInSuit.get(1).getRankIndex() == 11 && cardsInSuit.get(2).getRankIndex() == 9)) {
                return true;
            }
        }

        return false;
    }

    public final boolean isUnbalanced() {
        int threeOrFourCardSuits = 0;
        Suit[] suits = Suit.Companion.getAll();
        int index = 0;

        for(int length = suits.length; index < length; ++index) {
            Suit suit = suits[index];
            if (this.countInSuit(suit) == 4 || this.countInSuit(suit) == 3) {
                ++threeOrFourCardSuits;
            }
        }

        // Only a hand whose every suit has 3 or 4 cards counts as balanced, so 4-3-3-3 gives false
        // and 4-4-3-2 gives true.
        return threeOrFourCardSuits != 4;
    }

    public final Suit findTopHonorSuit(Suit exceptSuit) {
        Intrinsics.checkNotNullParameter(exceptSuit, "exceptSuit");
        Suit aceSuit = this.findSuitWithRank(exceptSuit, 12);
        Suit kingSuit = this.findSuitWithRank(exceptSuit, 11);
        Suit queenSuit = this.findSuitWithRank(exceptSuit, 10);

        Suit topHonor = aceSuit;
        if (aceSuit == null) {
            // Suit order decides the preference: an ace-headed suit first, then king, then queen,
            // never exceptSuit. The result is null when no such suit exists.
            topHonor = kingSuit == null ? queenSuit : kingSuit;
        }

        return topHonor;
    }

    // Inserts before the first card that is not higher, which keeps the list descending and places
    // equal ranks ahead of existing ones. The loop walks a copy and breaks right after inserting.
    // A card lower than everything is appended at the end.
    private final synchronized void insertSorted(List<Card> cards, Card insCard) {
        boolean inserted=false;
        if (!cards.isEmpty()) {
            int index = 0;

            for (Card card : CollectionsKt.toList(cards)) {
                if (!card.isHigherThan(insCard)) {
                    cards.add(index, insCard);
                    inserted = true;
                    break;
                }
                ++index;
            }
        }

        if (!inserted) {
            cards.add(insCard);
        }

    }

    private final Suit findSuitWithRank(Suit exceptSuit, int rank) {
        Suit[] suits = Suit.Companion.getAll();
        int index = 0;

        for(int length = suits.length; index < length; ++index) {
            Suit suit = suits[index];
            // The suit being skipped is compared by identity.
            if (suit != exceptSuit) {
                List<Card> cardsInSuit = this.getCardsInSuit(suit);
                if (cardsInSuit.size() != 0 && cardsInSuit.get(0).getRankIndex() == rank) {
                    return suit;
                }
            }
        }

        return null;
    }

    private final boolean hasAceQueenJack(List<Card> cardsInSuit) {
        // Threshold test on the top three cards: at least A, Q and J. A-K-J also passes. The
        // caller must guarantee at least three cards.
        return cardsInSuit.get(0).getRankIndex() >= 12 && cardsInSuit.get(1).getRankIndex() >= 10 && cardsInSuit.get(2).getRankIndex() >= 9;
    }

    private final boolean hasKingQueenTen(List<Card> cardsInSuit) {
        // Threshold test on the top three cards: at least K, Q and 10 (rank 8). The caller must
        // guarantee at least three cards.
        return cardsInSuit.get(0).getRankIndex() >= 11 && cardsInSuit.get(1).getRankIndex() >= 10 && cardsInSuit.get(2).getRankIndex() >= 8;
    }
}
