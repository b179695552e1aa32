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
 * Bidding rule that answers a 4C bid with the number of aces held.
 */
public final class PairedDrawRule extends AbstractAuctionRule {

  /**
   * Initialize an answer to the 4C bid.
   *
   * @param a bidding auction context
   * @param h bridge hand being bid
   */
  public PairedDrawRule(Auction a, Hand h) {
    super(a, h);
  }

  /**
   * Check for the rule's applicability in the given context.
   * Response bid is 2C, partner's opening is no-trump, and
   * the rebid is 4C of order 4.
   * @return true if rule is applicable
   */
  @Override
  protected boolean isApplicable() {
    // Applies only to a 2C response to a no-trump opening, followed by partner's 4C rebid of order
    // 4 at level 4.
    return super.isApplicable() &&
        Objects.equals(getResponseBid().getSuit(), Clubs.Companion.getInstance()) &&
        (getResponseBid().getLevel() == 2) &&
        (Objects.equals(getOpeningBid().getSuit(), Strain.Companion.getInstance())) &&
        (Objects.equals(getPartnerRebid().getSuit(), Clubs.Companion.getInstance())) &&
        (getPartnerRebid().getOrder() == 4) &&
        (getPartnerRebid().getLevel() == 4);
  }

  /**
   * Find and return the best bid for the given hand and context.
   * @return the best bid according to this rule
   */
  @Override
  protected Bid buildAction() {
    // Step answers: 0 or 4 aces bid 4D, 1 bids 4H, 2 bids 4S, 3 bids 4NT. Zero and four share a
    // step.
    if ((getHand().countAces() == 0) || (getHand().countAces() == 4)) {
      return new Bid(4, Diamonds.Companion.getInstance(),0);
    }
    if (getHand().countAces() == 1) {
      return new Bid(4, Hearts.Companion.getInstance(),0);
    }
    if (getHand().countAces() == 2) {
      return new Bid(4, Spades.Companion.getInstance(),0);
    }
    if (getHand().countAces() == 3) {
      return new Bid(4, Strain.Companion.getInstance(),0);
    }
    // Reached only if countAces returns a value outside 0 to 4.
    return null;
  }

}
