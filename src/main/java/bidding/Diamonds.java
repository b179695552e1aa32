package bidding;

public final class Diamonds extends Suit {
    public static final Suit.SuitConstants Companion = new Suit.SuitConstants(new Diamonds());
    public static final Suit.SuitConstants constants = Companion;
    public static final Suit.SuitConstants CONSTANTS = Companion;
    public static final Suit.SuitConstants INSTANCE = Companion;
    public static final Suit.SuitConstants factory = Companion;

    private Diamonds() {
        super("DIAMONDS", 1);
    }
}
