/*
 * Holds six parallel lookup tables for the 52 playing-card images: three lists of image-name
 * strings and three lists of drawable resource ids, one of each per size. Every list uses the same
 * order: suits clubs, diamonds, hearts, spades, and within a suit the ranks 2 through 10, then J,
 * Q, K, A. So index i names the same card in every list, and a card's index is suit position × 13
 * + rank position. For example, the queen of hearts is 2 × 13 + 10 = 36, giving "HEARTS_of_Q_s"
 * and R.drawable.hearts_q_s. All tables are static and built once when the class loads.
 */
package app.bridge.view;

import com.selrotor.alphabridge.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The class is final and keeps all its data in static fields, so callers read the lists directly
 * rather than through per-object state.
 */
public final class CardResources {
    /**
     * Single shared instance in the Kotlin object style; because the lists are static, they can be
     * read without going through it.
     */
    public static final CardResources INSTANCE = new CardResources();
    
    /**
     * Private so that INSTANCE stays the only object created.
     */
    private CardResources() { }
    
    /**
     * Small-size image keys with suffix "_s". They have the form CardSprite builds for its
     * lookups: a card's text with spaces turned into underscores, plus "_s" for text size "0".
     * Renaming or reordering an entry breaks that match or the index pairing with smallImageIds.
     */
    public static final List<String> smallImageNames = CollectionsKt.listOf(new String[]{
        "CLUBS_of_2_s", "CLUBS_of_3_s", "CLUBS_of_4_s", "CLUBS_of_5_s", "CLUBS_of_6_s", "CLUBS_of_7_s",
        "CLUBS_of_8_s", "CLUBS_of_9_s", "CLUBS_of_10_s", "CLUBS_of_J_s", "CLUBS_of_Q_s", "CLUBS_of_K_s",
        "CLUBS_of_A_s", "DIAMONDS_of_2_s", "DIAMONDS_of_3_s", "DIAMONDS_of_4_s", "DIAMONDS_of_5_s",
        "DIAMONDS_of_6_s", "DIAMONDS_of_7_s", "DIAMONDS_of_8_s", "DIAMONDS_of_9_s", "DIAMONDS_of_10_s",
        "DIAMONDS_of_J_s", "DIAMONDS_of_Q_s", "DIAMONDS_of_K_s", "DIAMONDS_of_A_s",
        "HEARTS_of_2_s", "HEARTS_of_3_s", "HEARTS_of_4_s", "HEARTS_of_5_s", "HEARTS_of_6_s",
        "HEARTS_of_7_s", "HEARTS_of_8_s", "HEARTS_of_9_s", "HEARTS_of_10_s", "HEARTS_of_J_s",
        "HEARTS_of_Q_s", "HEARTS_of_K_s", "HEARTS_of_A_s",
        "SPADES_of_2_s", "SPADES_of_3_s", "SPADES_of_4_s", "SPADES_of_5_s", "SPADES_of_6_s",
        "SPADES_of_7_s", "SPADES_of_8_s", "SPADES_of_9_s", "SPADES_of_10_s", "SPADES_of_J_s",
        "SPADES_of_Q_s", "SPADES_of_K_s", "SPADES_of_A_s"
    });

    /**
     * Medium-size keys with suffix "_m", the suffix CardSprite uses for text size "1". They follow
     * the same 52-entry order as smallImageNames, so the same index gives the same card.
     */
    public static final List<String> mediumImageNames = CollectionsKt.listOf(new String[]{
        "CLUBS_of_2_m", "CLUBS_of_3_m", "CLUBS_of_4_m", "CLUBS_of_5_m", "CLUBS_of_6_m", "CLUBS_of_7_m",
        "CLUBS_of_8_m", "CLUBS_of_9_m", "CLUBS_of_10_m", "CLUBS_of_J_m", "CLUBS_of_Q_m", "CLUBS_of_K_m",
        "CLUBS_of_A_m", "DIAMONDS_of_2_m", "DIAMONDS_of_3_m", "DIAMONDS_of_4_m", "DIAMONDS_of_5_m",
        "DIAMONDS_of_6_m", "DIAMONDS_of_7_m", "DIAMONDS_of_8_m", "DIAMONDS_of_9_m", "DIAMONDS_of_10_m",
        "DIAMONDS_of_J_m", "DIAMONDS_of_Q_m", "DIAMONDS_of_K_m", "DIAMONDS_of_A_m",
        "HEARTS_of_2_m", "HEARTS_of_3_m", "HEARTS_of_4_m", "HEARTS_of_5_m", "HEARTS_of_6_m",
        "HEARTS_of_7_m", "HEARTS_of_8_m", "HEARTS_of_9_m", "HEARTS_of_10_m", "HEARTS_of_J_m",
        "HEARTS_of_Q_m", "HEARTS_of_K_m", "HEARTS_of_A_m",
        "SPADES_of_2_m", "SPADES_of_3_m", "SPADES_of_4_m", "SPADES_of_5_m", "SPADES_of_6_m",
        "SPADES_of_7_m", "SPADES_of_8_m", "SPADES_of_9_m", "SPADES_of_10_m", "SPADES_of_J_m",
        "SPADES_of_Q_m", "SPADES_of_K_m", "SPADES_of_A_m"
    });

    /**
     * Large-size keys with suffix "_l", used by CardSprite for text size "2"; their order and
     * count match the other name lists.
     */
    public static final List<String> largeImageNames = CollectionsKt.listOf(new String[]{
        "CLUBS_of_2_l", "CLUBS_of_3_l", "CLUBS_of_4_l", "CLUBS_of_5_l", "CLUBS_of_6_l", "CLUBS_of_7_l",
        "CLUBS_of_8_l", "CLUBS_of_9_l", "CLUBS_of_10_l", "CLUBS_of_J_l", "CLUBS_of_Q_l", "CLUBS_of_K_l",
        "CLUBS_of_A_l", "DIAMONDS_of_2_l", "DIAMONDS_of_3_l", "DIAMONDS_of_4_l", "DIAMONDS_of_5_l",
        "DIAMONDS_of_6_l", "DIAMONDS_of_7_l", "DIAMONDS_of_8_l", "DIAMONDS_of_9_l", "DIAMONDS_of_10_l",
        "DIAMONDS_of_J_l", "DIAMONDS_of_Q_l", "DIAMONDS_of_K_l", "DIAMONDS_of_A_l",
        "HEARTS_of_2_l", "HEARTS_of_3_l", "HEARTS_of_4_l", "HEARTS_of_5_l", "HEARTS_of_6_l",
        "HEARTS_of_7_l", "HEARTS_of_8_l", "HEARTS_of_9_l", "HEARTS_of_10_l", "HEARTS_of_J_l",
        "HEARTS_of_Q_l", "HEARTS_of_K_l", "HEARTS_of_A_l",
        "SPADES_of_2_l", "SPADES_of_3_l", "SPADES_of_4_l", "SPADES_of_5_l", "SPADES_of_6_l",
        "SPADES_of_7_l", "SPADES_of_8_l", "SPADES_of_9_l", "SPADES_of_10_l", "SPADES_of_J_l",
        "SPADES_of_Q_l", "SPADES_of_K_l", "SPADES_of_A_l"
    });

    /**
     * Drawable ids for the small images, in the same order as smallImageNames: entry 0 is
     * clubs_2_s beside "CLUBS_of_2_s", and entry 51 is spades_a_s beside "SPADES_of_A_s". The ints
     * from R are boxed into Integer to fit the list, and adding a card means inserting it at the
     * matching index in both lists.
     */
    public static final List<Integer> smallImageIds = CollectionsKt.listOf(new Integer[]{
        R.drawable.clubs_2_s, R.drawable.clubs_3_s, R.drawable.clubs_4_s, R.drawable.clubs_5_s,
        R.drawable.clubs_6_s, R.drawable.clubs_7_s, R.drawable.clubs_8_s, R.drawable.clubs_9_s,
        R.drawable.clubs_10_s, R.drawable.clubs_j_s, R.drawable.clubs_q_s, R.drawable.clubs_k_s,
        R.drawable.clubs_a_s,
        R.drawable.diamonds_2_s, R.drawable.diamonds_3_s, R.drawable.diamonds_4_s, R.drawable.diamonds_5_s,
        R.drawable.diamonds_6_s, R.drawable.diamonds_7_s, R.drawable.diamonds_8_s, R.drawable.diamonds_9_s,
        R.drawable.diamonds_10_s, R.drawable.diamonds_j_s, R.drawable.diamonds_q_s, R.drawable.diamonds_k_s,
        R.drawable.diamonds_a_s,
        R.drawable.hearts_2_s, R.drawable.hearts_3_s, R.drawable.hearts_4_s, R.drawable.hearts_5_s,
        R.drawable.hearts_6_s, R.drawable.hearts_7_s, R.drawable.hearts_8_s, R.drawable.hearts_9_s,
        R.drawable.hearts_10_s, R.drawable.hearts_j_s, R.drawable.hearts_q_s, R.drawable.hearts_k_s,
        R.drawable.hearts_a_s,
        R.drawable.spades_2_s, R.drawable.spades_3_s, R.drawable.spades_4_s, R.drawable.spades_5_s,
        R.drawable.spades_6_s, R.drawable.spades_7_s, R.drawable.spades_8_s, R.drawable.spades_9_s,
        R.drawable.spades_10_s, R.drawable.spades_j_s, R.drawable.spades_q_s, R.drawable.spades_k_s,
        R.drawable.spades_a_s
    });

    /**
     * Drawable ids for the medium images, index-aligned with mediumImageNames; for example, index
     * 13, the first diamond, is diamonds_2_m beside "DIAMONDS_of_2_m".
     */
    public static final List<Integer> mediumImageIds = CollectionsKt.listOf(new Integer[]{
        R.drawable.clubs_2_m, R.drawable.clubs_3_m, R.drawable.clubs_4_m, R.drawable.clubs_5_m,
        R.drawable.clubs_6_m, R.drawable.clubs_7_m, R.drawable.clubs_8_m, R.drawable.clubs_9_m,
        R.drawable.clubs_10_m, R.drawable.clubs_j_m, R.drawable.clubs_q_m, R.drawable.clubs_k_m,
        R.drawable.clubs_a_m,
        R.drawable.diamonds_2_m, R.drawable.diamonds_3_m, R.drawable.diamonds_4_m, R.drawable.diamonds_5_m,
        R.drawable.diamonds_6_m, R.drawable.diamonds_7_m, R.drawable.diamonds_8_m, R.drawable.diamonds_9_m,
        R.drawable.diamonds_10_m, R.drawable.diamonds_j_m, R.drawable.diamonds_q_m, R.drawable.diamonds_k_m,
        R.drawable.diamonds_a_m,
        R.drawable.hearts_2_m, R.drawable.hearts_3_m, R.drawable.hearts_4_m, R.drawable.hearts_5_m,
        R.drawable.hearts_6_m, R.drawable.hearts_7_m, R.drawable.hearts_8_m, R.drawable.hearts_9_m,
        R.drawable.hearts_10_m, R.drawable.hearts_j_m, R.drawable.hearts_q_m, R.drawable.hearts_k_m,
        R.drawable.hearts_a_m,
        R.drawable.spades_2_m, R.drawable.spades_3_m, R.drawable.spades_4_m, R.drawable.spades_5_m,
        R.drawable.spades_6_m, R.drawable.spades_7_m, R.drawable.spades_8_m, R.drawable.spades_9_m,
        R.drawable.spades_10_m, R.drawable.spades_j_m, R.drawable.spades_q_m, R.drawable.spades_k_m,
        R.drawable.spades_a_m
    });

    /**
     * Drawable ids for the large images, index-aligned with largeImageNames; the last entry, index
     * 51, is spades_a_l, the ace of spades.
     */
    public static final List<Integer> largeImageIds = CollectionsKt.listOf(new Integer[]{
        R.drawable.clubs_2_l, R.drawable.clubs_3_l, R.drawable.clubs_4_l, R.drawable.clubs_5_l,
        R.drawable.clubs_6_l, R.drawable.clubs_7_l, R.drawable.clubs_8_l, R.drawable.clubs_9_l,
        R.drawable.clubs_10_l, R.drawable.clubs_j_l, R.drawable.clubs_q_l, R.drawable.clubs_k_l,
        R.drawable.clubs_a_l,
        R.drawable.diamonds_2_l, R.drawable.diamonds_3_l, R.drawable.diamonds_4_l, R.drawable.diamonds_5_l,
        R.drawable.diamonds_6_l, R.drawable.diamonds_7_l, R.drawable.diamonds_8_l, R.drawable.diamonds_9_l,
        R.drawable.diamonds_10_l, R.drawable.diamonds_j_l, R.drawable.diamonds_q_l, R.drawable.diamonds_k_l,
        R.drawable.diamonds_a_l,
        R.drawable.hearts_2_l, R.drawable.hearts_3_l, R.drawable.hearts_4_l, R.drawable.hearts_5_l,
        R.drawable.hearts_6_l, R.drawable.hearts_7_l, R.drawable.hearts_8_l, R.drawable.hearts_9_l,
        R.drawable.hearts_10_l, R.drawable.hearts_j_l, R.drawable.hearts_q_l, R.drawable.hearts_k_l,
        R.drawable.hearts_a_l,
        R.drawable.spades_2_l, R.drawable.spades_3_l, R.drawable.spades_4_l, R.drawable.spades_5_l,
        R.drawable.spades_6_l, R.drawable.spades_7_l, R.drawable.spades_8_l, R.drawable.spades_9_l,
        R.drawable.spades_10_l, R.drawable.spades_j_l, R.drawable.spades_q_l, R.drawable.spades_k_l,
        R.drawable.spades_a_l
    });
}
