package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class CastleSearch extends AbstractResponseRule {

  public CastleSearch(Auction a, Hand h) {
    super(a, h);
  }

  @Override
  protected boolean isApplicable() {
    return super.isApplicable()
        && getPartnerBid().getLevel() == 2
        && Intrinsics.areEqual(getPartnerBid().getSuit(), Clubs.Companion.getInstance())
        && getLeftBid().getSuit().isSuit()
        && getOpeningBid().getSuit().isSuit();
  }

  @Override
  protected Bid buildAction() {
    TrumpHandEvaluator eval = new TrumpHandEvaluator(getHand(), getOpeningBid());
    Bid move = null;
    if (eval.getEvaluatedPoints() >= 26) {
      move = new Bid(3, Strain.Companion.getInstance(), 3);
    }

    if ((eval.getEvaluatedPoints() >= 24)) {
      if (Intrinsics.areEqual(getLeftBid().getSuit(), getOpeningBid().getSuit())) {
        if (getOpeningBid().getSuit().isMajor()) {
          move = new Bid(4, getOpeningBid().getSuit(), 3);
        } else if (getOpeningBid().getSuit().isMinor()) {
          move = new Bid(5, getOpeningBid().getSuit(), 3);
        }
      } else if (getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 3) {
        if (getOpeningBid().getSuit().isMajor()) {
          move = new Bid(4, getOpeningBid().getSuit(), 3);
        } else if (getOpeningBid().getSuit().isMinor()) {
          move = new Bid(5, getOpeningBid().getSuit(), 3);
        }
      }
    }
    return move;
  }
}
