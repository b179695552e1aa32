package bridge.bidding;

import bidding.NoTrump;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class MateThreatSearch extends AbstractAuctionRule {

  public MateThreatSearch(Auction a, Hand h) {
    super(a, h);
  }

  @Override
  protected boolean isApplicable() {
    return super.isApplicable()
        && getOpeningBid().getSuit().isLong()
        && getOpeningBid().getLevel() == 1
        && getResponseBid().getSuit().isLong()
        && Intrinsics.areEqual(getRebid().getSuit(), NoTrump.constants.get())
        && getRebid().getLevel() == 2;
  }

  @Override
  protected Bid buildAction() {
    HandEvaluator2 eval = new HandEvaluator2(getHand(), getRebid());
    Bid bid = null;
    if (eval.getEvaluatedPoints() >= 10) {
      bid = new Bid(3, NoTrump.constants.get(), 3);
    }
    return bid;
  }
}
