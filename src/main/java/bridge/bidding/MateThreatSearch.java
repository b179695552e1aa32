/*
 * Returns a three-level Strain bid when the hand has 10 or more evaluated points. This applies
 * after a one-level suit opening, a suit response and a two-level Strain rebid by the partner.
 * Weaker hands get null.
 */
package bridge.bidding;

import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class MateThreatSearch extends AbstractAuctionRule {

  public MateThreatSearch(Auction a, Hand h) {
    super(a, h);
  }

  @Override
  protected boolean isApplicable() {
    return super.isApplicable()
        && getOpeningBid().getSuit().isSuit()
        && getOpeningBid().getLevel() == 1
        && getResponseBid().getSuit().isSuit()
        && Intrinsics.areEqual(getPartnerRebid().getSuit(), Strain.Companion.getInstance())
        && getPartnerRebid().getLevel() == 2;
  }

  @Override
  protected Bid buildAction() {
    // Points are evaluated against the partner's Strain rebid. Example: 9 points leaves bid null,
    // 10 points gives 3 Strain.
    TrumpHandEvaluator eval = new TrumpHandEvaluator(getHand(), getPartnerRebid());
    Bid bid = null;
    if (eval.getEvaluatedPoints() >= 10) {
      bid = new Bid(3, Strain.Companion.getInstance(), 3);
    }
    return bid;
  }
}
