/*
 * The hearts suit, index 2, kept once in Companion.
 */
package bidding;

public final class Hearts extends Suit {
    public static final Suit.SuitConstants Companion = new Suit.SuitConstants(new Hearts());

    private Hearts() {
        super("HEARTS", 2);
    }
}
