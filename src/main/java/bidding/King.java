package bidding;

import kotlin.jvm.internal.Intrinsics;
import solrerix.Card;

public final class King {
    private King() {
    }

    /** True when the card is a king */
    public static final boolean matches(Card card) {
        Intrinsics.checkNotNullParameter(card, "card");
        return card.getRankIndex() == 11;
    }
}
