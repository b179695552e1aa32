package bidding;

public final class Spades extends Suit {
    public static final Suit.SuitConstants Companion = new Suit.SuitConstants(new Spades());
    public static final Suit.SuitConstants constants = Companion;
    public static final Suit.SuitConstants CONSTANTS = Companion;
    public static final Suit.SuitConstants INSTANCE = Companion;
    public static final Suit.SuitConstants factory = Companion;

    private Spades() {
        super("SPADES", 3);
    }
}
