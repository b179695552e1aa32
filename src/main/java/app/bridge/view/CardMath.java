package app.bridge.view;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import solrerix.Direction;

import kotlin.jvm.internal.Intrinsics;

// Seat and screen arithmetic of the table view.
public final class CardMath {
    /**
     * The one shared instance; the class holds no state, so all methods are static.
     */
    public static final CardMath INSTANCE = new CardMath();

    private CardMath() { }

    // The screen seat of d when the human's seat is drawn at the bottom (South).
    public static final Direction relativeTo(Direction humanSeat, Direction d) {
        Intrinsics.checkNotNullParameter(humanSeat, "humanSeat");
        Intrinsics.checkNotNullParameter(d, "d");
        // Adding 3 before the subtraction keeps the sum non-negative for % 4 and maps the human's
        // own seat to index 3. Example: human 1, d 0 gives (0 + 3 - 1) % 4 = 2.
        return Direction.factory.fromIndex((d.index() + 3 - humanSeat.index()) % 4);
    }

    // Whether the screen is wider than it is high.
    public static final boolean isWide() {
        // System metrics follow the current rotation, so the answer can change when the device
        // turns.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels > metrics.heightPixels;
    }
}
