package bidding;

public final class Clubs extends Suit {
    public static final Suit.SuitConstants Companion = new Suit.SuitConstants(new Clubs());
    public static final Suit.SuitConstants constants = Companion;
    public static final Suit.SuitConstants CONSTANTS = Companion;
    public static final Suit.SuitConstants INSTANCE = Companion;
    public static final Suit.SuitConstants factory = Companion;

    private Clubs() {
        super("CLUBS", 0);
    }
}
