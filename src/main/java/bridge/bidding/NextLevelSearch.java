package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class NextLevelSearch extends AbstractRebidRule {

  public NextLevelSearch(Auction a, Hand h) {
    super(a, h);
  }

  /** The previous bid's level if the suit can still be bid there, else one level higher. */
  private final int nextLevel(Suit suit) {
    return getAuction().isValidBid(new Bid(getPreviousBid().getLevel(), suit, 0))
        ? getPreviousBid().getLevel()
        : getPreviousBid().getLevel() + 1;
  }

  private final Suit pickSpare() {
    for (Suit s : Suit.Companion.getAll()) {
      if (getHand().countInSuit(s) < 4) continue;
      if (Intrinsics.areEqual(s, getPreviousBid().getSuit())) continue;
      if (Intrinsics.areEqual(s, getPartnerBid().getSuit())) continue;
      return s;
    }
    return null;
  }

  private final boolean hasSpare() {
    for (Suit s : Suit.Companion.getAll()) {
      if (Intrinsics.areEqual(s, getPreviousBid().getSuit())) continue;
      if (Intrinsics.areEqual(s, getPartnerBid().getSuit())) continue;
      if (getHand().hasHonors(s)) {
        return true;
      }
    }
    return false;
  }

  private final boolean canAdvance() {
    Bid newBid = new Bid(getPartnerBid().getLevel() + 1, getPartnerBid().getSuit(), 0);
    return getPreviousBid().outranks(newBid);
  }

  @Override
  protected boolean isApplicable() {
    return super.isApplicable()
        && getPartnerBid().isOneLevelBid()
        && getPreviousBid().hasSuit()
        && getPreviousBid().getSuit().isSuit()
        && !Intrinsics.areEqual(getPartnerBid().getSuit(), getPreviousBid().getSuit())
        && canAdvance();
  }

  @Override
  protected Bid buildAction() {
    HandEvaluator eval = new TrumpHandEvaluator(getHand(), getPreviousBid());
    Bid move = null;
    Suit spare = pickSpare();
    if (getHand().countInSuit(getPreviousBid().getSuit().getSuit()) >= 3) {
      if (eval.getEvaluatedPoints() <= 16 && getPreviousBid().getSuit().isMajor()) {
        move = new Bid(4, getPreviousBid().getSuit(), 3);
      } else if (eval.getEvaluatedPoints() <= 16 && getPreviousBid().getSuit().isMinor()) {
        move = new Bid(5, getPreviousBid().getSuit(), 3);
      } else if (eval.getEvaluatedPoints() >= 17) {
        move = new Bid(4, Strain.Companion.getInstance(), 4);
      }
    } else if (hasSpare() && eval.isBalanced()) {
      if (eval.getHighCardPoints() <= 15) {
        move = new Bid(3, Strain.Companion.getInstance(), 3);
      } else if (eval.getHighCardPoints() >= 16) {
        move = new Bid(4, Strain.Companion.getInstance(), 4);
      }
    } else if (spare != null) {
      int nl = nextLevel(spare);
      move = new Bid(nl, spare, 0);
    } else if (getHand().countInSuit(getPartnerBid().getSuit().getSuit()) >= 6) {
      if (eval.getEvaluatedPoints() <= 16 && getPartnerBid().getSuit().isMajor()) {
        move = new Bid(4, getPartnerBid().getSuit(), 3);
      } else if (eval.getEvaluatedPoints() <= 16 && getPartnerBid().getSuit().isMinor()) {
        move = new Bid(5, getPartnerBid().getSuit(), 3);
      } else if (eval.getEvaluatedPoints() >= 17) {
        move = new Bid(4, Strain.Companion.getInstance(), 4);
      }
    }
    return move;
  }
}
