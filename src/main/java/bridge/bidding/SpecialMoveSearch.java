/*
 * Chooses a bid after a two-level suit opening other than two clubs and a two-level Strain
 * response. A new suit rebid by the partner sets a three-level Strain bid, and a 19-point hand can
 * override it with a game bid in the opening suit.
 */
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

  private final boolean isTwoClubs(Bid bid) {
    return bid.getLevel() == 2 && Intrinsics.areEqual(bid.getSuit(), Clubs.Companion.getInstance());
  }

  @Override
  protected boolean isApplicable() {
    return super.isApplicable()
        && getOpeningBid().getSuit().isSuit()
        && getOpeningBid().getLevel() == 2
        && !isTwoClubs(getOpeningBid())
        && Intrinsics.areEqual(getResponseBid().getSuit(), Strain.Companion.getInstance())
        && getResponseBid().getLevel() == 2;
  }

  @Override
  protected Bid buildAction() {
    TrumpHandEvaluator eval = new TrumpHandEvaluator(getHand(), getPartnerRebid());
    Bid bid = null;
    // Any later match in the 19-point branch overwrites this result.
    if (getPartnerRebid().getSuit().isSuit()
        && !Intrinsics.areEqual(getPartnerRebid().getSuit(), getOpeningBid().getSuit())) {
      bid = new Bid(3, Strain.Companion.getInstance(), 3);
    }

    // With 19 or more points, three cards in an opening major give 4 of it and four cards in an
    // opening minor give 5 of it. Otherwise the bid is 3 Strain, and below 19 the earlier result
    // stands.
    if (eval.getEvaluatedPoints() >= 19) {
      if (getOpeningBid().getSuit().isMajor()
          && getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 3) {
        bid = new Bid(4, getOpeningBid().getSuit(), 3);
      } else if (getOpeningBid().getSuit().isMinor()
          && getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 4) {
        bid = new Bid(5, getOpeningBid().getSuit(), 3);
      } else {
        bid = new Bid(3, Strain.Companion.getInstance(), 3);
      }
    }
    return bid;
  }
}
