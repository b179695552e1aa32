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

  private final boolean isSpecialMove(Bid bid) {
    return bid.getLevel() == 2 && Intrinsics.areEqual(bid.getSuit(), Clubs.constants.get());
  }

  @Override
  protected boolean isApplicable() {
    return super.isApplicable()
        && getPartnerBid().getSuit().isLong()
        && getPartnerBid().getLevel() == 2
        && !isSpecialMove(getPartnerBid())
        && Intrinsics.areEqual(getOpponentBid().getSuit(), NoTrump.constants.get())
        && getOpponentBid().getLevel() == 2;
  }

  @Override
  protected Bid buildAction() {
    HandEvaluator2 eval = new HandEvaluator2(getHand(), getPreviousBid());
    Bid m = null;
    if (getPreviousBid().getSuit().isLong()
        && !Intrinsics.areEqual(getPreviousBid().getSuit(), getPartnerBid().getSuit())) {
      m = new Bid(3, NoTrump.constants.get(), 3);
    }

    if (eval.getEvaluatedPoints() >= 19) {
      if (getPartnerBid().getSuit().isMajor()
          && getHand().countInSuit(getPartnerBid().getSuit().getSuit()) >= 3) {
        m = new Bid(4, getPartnerBid().getSuit(), 3);
      } else if (getPartnerBid().getSuit().isMinor()
          && getHand().countInSuit(getPartnerBid().getSuit().getSuit()) >= 4) {
        m = new Bid(5, getPartnerBid().getSuit(), 3);
      } else {
        m = new Bid(3, NoTrump.constants.get(), 3);
      }
    }
    return m;
  }
}
