package bridge.bidding;

import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import java.util.Set;

/**
 * Parent of all Strategies.
 */
public abstract class BaseStrategy {

    // Auction used to check bids.
    private Auction auction;

    // Player's hand.
    private Hand hand;

    /**
     * Constructor for Strategies.
     *
     * @param a     Auction used to check bids
     * @param h     Player's hand
     */
    public BaseStrategy(Auction a, Hand h) {
        auction = a;
        hand = h;
    }

    /**
     * Whether or not the Strategy should be considered.
     */
    protected abstract boolean isApplicable();

    public final Hand getState() {
        return hand;
    }

    /**
     * Return chosen action or null, if not applicable (according to #isApplicable)
     * or the auction rejects the action.
     */
    public final Bid selectAction() {
        // isApplicable always runs before buildAction, so subclasses can prepare state there that
        // buildAction reads.
        if (!isApplicable()) {
            return null;
        }

        // Ask for bid.
        Bid bid = buildAction();

        // If constraint is specified, check it.
        if (auction != null && !auction.isValidBid(bid)) {
            // With a null auction the built bid is returned unchecked.
            return null;
        }

        return bid;
    }

    /**
     * Whether or not current hand satisfies constraint to continue.
     *
     * @return If hands meet criteria for bidding
     */
    protected final boolean constraintsHold() {
        // A null auction or null trump set means no constraint, so the method returns true.
        Set<SuitHolding> trumps = (auction == null) ? null : auction.getTrumpSuits();

        if (trumps != null) {
            for (SuitHolding s : trumps) {
                // Any no trump holding fails at once. Every other listed suit needs honors in the
                // hand, and a null hand passes every suit.
                if (s.isNoTrump()) {
                    return false;
                }

                Hand h = getState();

                if (h == null || h.hasHonors(s.getSuit())) {
                    // Do nothing.
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Strategic logic to select bid given Hand state.
     *
     * @return  Chosen bid for this round
     */
    protected abstract Bid buildAction();
}
