package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import java.util.Objects;

/**
 * Bidding rule that answers a 4NT bid with the number of aces held.
 */
public final class DrawEdgeRule extends AbstractAuctionRule {

  /**
   * Initialize an answer to the 4NT bid.
   *
   * @param a bidding auction context
   * @param h bridge hand being bid
   */
  public DrawEdgeRule(Auction a, Hand h) {
    super(a, h);
  }

  /**
   * Check for the rule's applicability in the given context.
   * Response bid is 2C and the rebid is 4NT.
   * @return true if rule is applicable
   */
  @Override
  protected boolean isApplicable() {
    // Applies only when the response bid was 2C and partner then rebid 4NT.
    return super.isApplicable() &&
      (getResponseBid().getLevel() == 2) &&
      (Objects.equals(getResponseBid().getSuit(), Clubs.Companion.getInstance())) &&
      (Objects.equals(getPartnerRebid().getSuit(), Strain.Companion.getInstance())) &&
      (getPartnerRebid().getLevel() == 4);
  }

  /**
   * Find and return the best bid for the given hand and context.
   * @return the best bid according to this rule
   */
  @Override
  protected Bid buildAction() {
    // Step answers: 0 or 4 aces bid 5C, 1 bids 5D, 2 bids 5H, 3 bids 5S. Zero and four share a
    // step.
    if ((getHand().countAces() == 0) || (getHand().countAces() == 4)) {
      return new Bid(5, Clubs.Companion.getInstance(), 0);
    }
    if (getHand().countAces() == 1) {
      return new Bid(5, Diamonds.Companion.getInstance(), 0);
    }
    if (getHand().countAces() == 2) {
      return new Bid(5, Hearts.Companion.getInstance(), 0);
    }
    if (getHand().countAces() == 3) {
      return new Bid(5, Spades.Companion.getInstance(), 0);
    }
    // Reached only if countAces returns a value outside 0 to 4.
    return null;
  }

}
