package bidding;

public final class Hearts extends Suit {
    public static final DiamondStrainType Companion = new DiamondStrainType(new Hearts());
    public static final DiamondStrainType constants = Companion;
    public static final DiamondStrainType CONSTANTS = Companion;
    public static final DiamondStrainType INSTANCE = Companion;
    public static final DiamondStrainType factory = Companion;

    private Hearts() {
        super("HEARTS", 2);
    }

    public static final class DiamondStrainType extends Suit.SuitConstants {
        public DiamondStrainType(Suit suit) {
            super(suit);
        }
    }
}
