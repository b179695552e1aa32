package bidding;

import kotlin.jvm.internal.Intrinsics;
import solrerix.Card;

public final class Jack {
    private Jack() {
    }

    /** True when the card is a jack */
    public static final boolean matches(Card card) {
        Intrinsics.checkNotNullParameter(card, "card");
        return card.getRankIndex() == 9;
    }
}
