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
        && getPartnerBid().getSuit().isSuit()
        && getPartnerBid().getLevel() == 1
        && getOpponentBid().getSuit().isSuit()
        && Intrinsics.areEqual(getPreviousBid().getSuit(), Strain.Companion.getInstance())
        && getPreviousBid().getLevel() == 2;
  }

  @Override
  protected Bid buildAction() {
    TrumpHandEvaluator eval = new TrumpHandEvaluator(getHand(), getPreviousBid());
    Bid move = null;
    if (eval.getEvaluatedPoints() >= 10) {
      move = new Bid(3, Strain.Companion.getInstance(), 3);
    }
    return move;
  }
}
