/*
 * Represents a playing card as a rank index plus a suit. The nested Rank helper converts rank text
 * to an index and back, and one shared instance of it serves the String constructor and toString.
 * Cards compare by rank only, test suit and trump separately, and order across the deck through
 * getSortIndex. Equality and hashing use both suit and rank, so cards can be looked up in lists
 * such as a hand's playable cards.
 */
package solrerix;

import android.annotation.SuppressLint;

import bidding.Suit;
import bidding.SuitHolding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A card with a rank index (0 = "2" up to 12 = "A") and a suit.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class Card {

    // Stateless converter between rank text and rank index. The class holds no fields, so the
    // single shared instance in the rank field is enough.
    public final static class Rank {
        private Rank() {
            super();
        }

        public Rank(DefaultConstructorMarker marker) {
            this();
        }

        @SuppressLint("DefaultLocale")
        public final int parseRank(String value) {
            // Digits must match exactly, so "10" gives 8, while "1" or "T" fall through to the
            // exception. Letters are compared after toUpperCase in the default locale, so "q"
            // gives 10. Any text that matches no rank throws a RuntimeException instead of
            // returning a sentinel.
            Intrinsics.checkNotNullParameter(value, "value");
            if (Intrinsics.areEqual("2", value)) {
                return 0;
            } else if (Intrinsics.areEqual("3", value)) {
                return 1;
            } else if (Intrinsics.areEqual("4", value)) {
                return 2;
            } else if (Intrinsics.areEqual("5", value)) {
                return 3;
            } else if (Intrinsics.areEqual("6", value)) {
                return 4;
            } else if (Intrinsics.areEqual("7", value)) {
                return 5;
            } else if (Intrinsics.areEqual("8", value)) {
                return 6;
            } else if (Intrinsics.areEqual("9", value)) {
                return 7;
            } else if (Intrinsics.areEqual("10", value)) {
                return 8;
            } else if (Intrinsics.areEqual("J", value.toUpperCase())) {
                return 9;
            } else if (Intrinsics.areEqual("Q", value.toUpperCase())) {
                return 10;
            } else if (Intrinsics.areEqual("K", value.toUpperCase())) {
                return 11;
            } else if (Intrinsics.areEqual("A", value.toUpperCase())) {
                return 12;
            } else {
                throw new RuntimeException("'" + value + "' is not a valid card value");
            }
        }

        /**
         * This is the inverse of parseRank. An index outside 0–12 returns a single space rather
         * than throwing, so toString still works for a card built with a bad int.
         */
        public final String rankToString(int rank) {
            switch (rank) {
                case 0:
                    return "2";
                case 1:
                    return "3";
                case 2:
                    return "4";
                case 3:
                    return "5";
                case 4:
                    return "6";
                case 5:
                    return "7";
                case 6:
                    return "8";
                case 7:
                    return "9";
                case 8:
                    return "10";
                case 9:
                    return "J";
                case 10:
                    return "Q";
                case 11:
                    return "K";
                case 12:
                    return "A";
                default:
                    return " ";
            }
        }

    }

    // Shared Rank instance, used by the String constructor and by toString.
    public static final Rank rank = new Rank(null);
    // Array position equals the rank index, in the same order as rankToString, so RANKS[12] is
    // "A".
    public final static String[] RANKS = {
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10",
            "J",
            "Q",
            "K",
            "A"};
    private final Suit suit;
    private final int rankIndex;

    // Only the suit is null-checked. The rank is stored unvalidated, so values outside 0–12 are
    // accepted here.
    public Card(int rank, Suit suit) {
        Intrinsics.checkNotNullParameter(suit, "denomination");
        this.rankIndex = rank;
        this.suit = suit;
    }

    // The text is parsed before the delegating constructor runs, so invalid rank text throws and
    // no Card is created.
    public Card(String rank, Suit suit) {
        this(Card.rank.parseRank(rank), suit);
    }

    public final Suit getSuit() {
        return this.suit;
    }

    // Gives a single number ordering cards by suit position first and rank second. For example, a
    // suit at position 2 with an ace (rank 12) gives 12 + 2*13 = 38. Values are distinct for ranks
    // 0–12.
    public final int getSortIndex() {
        return (this.rankIndex + (Suit.Companion.indexOf(this.suit) * 13));
    }

    public final int getRankIndex() {
        return this.rankIndex;
    }

    // Compares rank only and ignores the suit. Equal ranks give false.
    public final boolean isHigherThan(Card other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return this.rankIndex > other.rankIndex;
    }

    public final boolean hasSameSuit(Card other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return (this.suit.equals(other.suit));
    }

    // Ranks are not considered. The result is true only when this card's suit equals the trump and
    // the other card's suit does not, so two trumps give false.
    public final boolean beatsWithTrump(Card other, SuitHolding trump) {
        Intrinsics.checkNotNullParameter(other, "other");
        Intrinsics.checkNotNullParameter(trump, "trump");
        return this.suit.equals(trump) && !other.suit.equals(trump);
    }

    @Override
    public String toString() {
        // Prints the suit, then " of ", then the rank text, for example a suit followed by " of K"
        // for rank 11.
        return suit + " of " + rank.rankToString(this.rankIndex);
    }

    @Override
    public boolean equals(Object o) {
        // Requires the same suit instance (compared with ==) and the same rank index. Any non-Card
        // argument, including null, gives false.
        return (((o instanceof Card) && ((Card) o).suit == this.suit) && ((Card) o).rankIndex == this.rankIndex);
    }

    @Override
    public int hashCode() {
        // Mixes rank and the suit's hash, so cards that are equal under equals hash alike.
        return rankIndex * 31 + suit.hashCode();
    }

}
