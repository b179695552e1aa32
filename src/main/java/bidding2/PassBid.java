/*
 * Pass call, stored with level -1, no suit and order 0; it relies on Bid.equals, so it equals any
 * Bid with that level and a null suit.
 */
package bidding2;

public final class PassBid extends Bid {
    static public final PassBid.PassFactory factory = new PassBid.PassFactory();

    public PassBid() {
        super(-1, null, 0);
    }

    public String toString() {
        return factory.getLabel();
    }

    public static final class PassFactory {
        private PassFactory() {}

        public final String getLabel() {
            return "PASS";
        }
    }
}
