/*
 * Picks a follow-up once the auction shows an own two-club opening and suit rebids by both
 * partners. Points are evaluated against the partner's rebid. At 24 points or more, a game bid in
 * the partner's rebid suit is chosen when both rebids share that suit or the hand holds three of
 * it.
 */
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
        && getOwnOpening().getLevel() == 2
        && Intrinsics.areEqual(getOwnOpening().getSuit(), Clubs.Companion.getInstance())
        && getOwnRebid().getSuit().isSuit()
        && getPartnerRebid().getSuit().isSuit();
  }

  @Override
  protected Bid buildAction() {
    TrumpHandEvaluator eval = new TrumpHandEvaluator(getHand(), getPartnerRebid());
    Bid bid = null;
    // This check runs first, so the 24-point branch overwrites it when that branch matches. A
    // 26-point hand without support keeps the three-level Strain bid.
    if (eval.getEvaluatedPoints() >= 26) {
      bid = new Bid(3, Strain.Companion.getInstance(), 3);
    }

    if ((eval.getEvaluatedPoints() >= 24)) {
      if (Intrinsics.areEqual(getOwnRebid().getSuit(), getPartnerRebid().getSuit())) {
        if (getPartnerRebid().getSuit().isMajor()) {
          bid = new Bid(4, getPartnerRebid().getSuit(), 3);
        } else if (getPartnerRebid().getSuit().isMinor()) {
          bid = new Bid(5, getPartnerRebid().getSuit(), 3);
        }
      } else if (getHand().countInSuit(getPartnerRebid().getSuit().getSuit()) >= 3) {
        if (getPartnerRebid().getSuit().isMajor()) {
          bid = new Bid(4, getPartnerRebid().getSuit(), 3);
        } else if (getPartnerRebid().getSuit().isMinor()) {
          bid = new Bid(5, getPartnerRebid().getSuit(), 3);
        }
      }
    }
    return bid;
  }
}
