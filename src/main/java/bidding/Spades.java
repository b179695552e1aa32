/*
 * The spades suit, index 3, kept once in Companion.
 */
package bidding;

public final class Spades extends Suit {
    public static final Suit.SuitConstants Companion = new Suit.SuitConstants(new Spades());

    private Spades() {
        super("SPADES", 3);
    }
}
