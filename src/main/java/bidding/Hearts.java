package bidding;

public final class Hearts extends Suit {
    public static final DiamondStrainType Companion = new DiamondStrainType(new Hearts());

    private Hearts() {
        super("HEARTS", 2);
    }

    public static final class DiamondStrainType extends Suit.SuitConstants {
        public DiamondStrainType(Suit suit) {
            super(suit);
        }
    }
}
