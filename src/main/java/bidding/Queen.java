package bidding;

import kotlin.jvm.internal.Intrinsics;
import solrerix.Card;

public final class Queen {
    private Queen() {
    }

    /** True when the card is a queen */
    public static final boolean matches(Card card) {
        Intrinsics.checkNotNullParameter(card, "card");
        return card.getRankIndex() == 10;
    }
}
