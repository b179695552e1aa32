package bidding;

import kotlin.jvm.internal.Intrinsics;
import solrerix.Card;

public final class Ace {
    private Ace() {
    }

    /** True when the card is an ace */
    public static final boolean matches(Card card) {
        Intrinsics.checkNotNullParameter(card, "card");
        return card.getRankIndex() == 12;
    }
}
