package bridge.bidding;

import bidding2.Bid;
import bidding2.PassBid;

/**
 * Default bidding rule, to PASS when no other rules apply.
 */
public final class DefaultRule extends BaseStrategy {

  /**
   * Initialize the default rule.
   */
  public DefaultRule() {
    // No auction or hand is given, so this rule must not read either.
    super(null,null);  // no auction or hand context
  }

  /**
   * Check for the rule's applicability in the given context.
   * @return true if rule is applicable
   */
  @Override
  protected boolean isApplicable() {
    // Always applicable, whatever the context, including a null auction and hand.
    return true;
  }

  /**
   * Find and return the best bid for this rule.  Default rule returns a PASS bid.
   * @return the best bid according to this rule
   */
  @Override
  protected Bid buildAction() {
    return new PassBid();
  }

}
