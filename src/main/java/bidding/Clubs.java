/*
 * The clubs suit, index 0, kept once in Companion.
 */
package bidding;

public final class Clubs extends Suit {
    public static final Suit.SuitConstants Companion = new Suit.SuitConstants(new Clubs());

    private Clubs() {
        super("CLUBS", 0);
    }
}
