package bridge.bidding;

import bidding.Clubs;
import bidding.Strain;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class SpecialMoveSearch extends AbstractAuctionRule {

  public SpecialMoveSearch(bidding2.Auction a, Hand h) {
    super(a, h);
  }

  private final boolean isSpecialMove(Bid bid) {
    return bid.getLevel() == 2 && Intrinsics.areEqual(bid.getSuit(), Clubs.Companion.getInstance());
  }

  @Override
  protected boolean isApplicable() {
    return super.isApplicable()
        && getPartnerBid().getSuit().isSuit()
        && getPartnerBid().getLevel() == 2
        && !isSpecialMove(getPartnerBid())
        && Intrinsics.areEqual(getOpponentBid().getSuit(), Strain.Companion.getInstance())
        && getOpponentBid().getLevel() == 2;
  }

  @Override
  protected Bid buildAction() {
    TrumpHandEvaluator eval = new TrumpHandEvaluator(getHand(), getPreviousBid());
    Bid m = null;
    if (getPreviousBid().getSuit().isSuit()
        && !Intrinsics.areEqual(getPreviousBid().getSuit(), getPartnerBid().getSuit())) {
      m = new Bid(3, Strain.Companion.getInstance(), 3);
    }

    if (eval.getEvaluatedPoints() >= 19) {
      if (getPartnerBid().getSuit().isMajor()
          && getHand().countInSuit(getPartnerBid().getSuit().getSuit()) >= 3) {
        m = new Bid(4, getPartnerBid().getSuit(), 3);
      } else if (getPartnerBid().getSuit().isMinor()
          && getHand().countInSuit(getPartnerBid().getSuit().getSuit()) >= 4) {
        m = new Bid(5, getPartnerBid().getSuit(), 3);
      } else {
        m = new Bid(3, Strain.Companion.getInstance(), 3);
      }
    }
    return m;
  }
}
