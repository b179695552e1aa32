package bridge.bidding;

import bidding.Clubs;
import bidding.NoTrump;
import bidding2.Bid;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class SpecialMoveSearch extends AbstractAuctionRule {

  public SpecialMoveSearch(bidding2.Auction a, Hand h) {
    super(a, h);
  }

  private final boolean isTwoClubs(Bid bid) {
    return bid.getLevel() == 2 && Intrinsics.areEqual(bid.getSuit(), Clubs.constants.get());
  }

  @Override
  protected boolean isApplicable() {
    return super.isApplicable()
        && getOpeningBid().getSuit().isLong()
        && getOpeningBid().getLevel() == 2
        && !isTwoClubs(getOpeningBid())
        && Intrinsics.areEqual(getResponseBid().getSuit(), NoTrump.constants.get())
        && getResponseBid().getLevel() == 2;
  }

  @Override
  protected Bid buildAction() {
    HandEvaluator2 eval = new HandEvaluator2(getHand(), getRebid());
    Bid bid = null;
    if (getRebid().getSuit().isLong()
        && !Intrinsics.areEqual(getRebid().getSuit(), getOpeningBid().getSuit())) {
      bid = new Bid(3, NoTrump.constants.get(), 3);
    }

    if (eval.getEvaluatedPoints() >= 19) {
      if (getOpeningBid().getSuit().isMajor()
          && getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 3) {
        bid = new Bid(4, getOpeningBid().getSuit(), 3);
      } else if (getOpeningBid().getSuit().isMinor()
          && getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 4) {
        bid = new Bid(5, getOpeningBid().getSuit(), 3);
      } else {
        bid = new Bid(3, NoTrump.constants.get(), 3);
      }
    }
    return bid;
  }
}
