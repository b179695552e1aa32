/*
 * The diamonds suit, index 1, kept once in Companion.
 */
package bidding;

public final class Diamonds extends Suit {
    public static final Suit.SuitConstants Companion = new Suit.SuitConstants(new Diamonds());

    private Diamonds() {
        super("DIAMONDS", 1);
    }
}
