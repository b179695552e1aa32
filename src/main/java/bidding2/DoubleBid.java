/*
 * Double call, stored with level -2 and no suit, which is the level Auction checks for.
 */
package bidding2;

public final class DoubleBid extends Bid {
    static public final DoubleBid.DoubleFactory factory = new DoubleBid.DoubleFactory();

    public DoubleBid(int order) {
        super(-2, null, order);
    }

    /**
     * Every double equals every other double, whatever their order values.
     */
    public boolean equals(Object other) {
        return other instanceof DoubleBid;
    }

    public String toString() {
        return factory.getLabel();
    }

    public static final class DoubleFactory {
        private DoubleFactory() {}

        public final String getLabel() {
            return "DOUBLE";
        }
    }
}
