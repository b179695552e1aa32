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

  /** Partner's level if the suit can still be bid there, else one level higher. */
  private final int nextLevel(Suit suit) {
    return getAuction().isValidBid(new Bid(getLastCall().getLevel(), suit, 0))
        ? getLastCall().getLevel()
        : getLastCall().getLevel() + 1;
  }

  private final Suit findUnbidSuit() {
    for (Suit s : Suit.Companion.getAll()) {
      if (getHand().countInSuit(s) < 4) continue;
      if (Intrinsics.areEqual(s, getLastCall().getSuit())) continue;
      if (Intrinsics.areEqual(s, getFirstCall().getSuit())) continue;
      return s;
    }
    return null;
  }

  private final boolean hasUnbidSuitStopper() {
    for (Suit s : Suit.Companion.getAll()) {
      if (Intrinsics.areEqual(s, getLastCall().getSuit())) continue;
      if (Intrinsics.areEqual(s, getFirstCall().getSuit())) continue;
      if (getHand().hasHonors(s)) {
        return true;
      }
    }
    return false;
  }

  private final boolean isJumpShift() {
    Bid simpleRaise = new Bid(getFirstCall().getLevel() + 1, getFirstCall().getSuit(), 0);
    return getLastCall().outranks(simpleRaise);
  }

  @Override
  protected boolean isApplicable() {
    return super.isApplicable()
        && getFirstCall().isOneLevelBid()
        && getLastCall().hasSuit()
        && getLastCall().getSuit().isSuit()
        && !Intrinsics.areEqual(getFirstCall().getSuit(), getLastCall().getSuit())
        && isJumpShift();
  }

  @Override
  protected Bid buildAction() {
    HandEvaluator eval = new TrumpHandEvaluator(getHand(), getLastCall());
    Bid bid = null;
    Suit unbidSuit = findUnbidSuit();
    if (getHand().countInSuit(getLastCall().getSuit().getSuit()) >= 3) {
      if (eval.getEvaluatedPoints() <= 16 && getLastCall().getSuit().isMajor()) {
        bid = new Bid(4, getLastCall().getSuit(), 3);
      } else if (eval.getEvaluatedPoints() <= 16 && getLastCall().getSuit().isMinor()) {
        bid = new Bid(5, getLastCall().getSuit(), 3);
      } else if (eval.getEvaluatedPoints() >= 17) {
        bid = new Bid(4, Strain.Companion.getInstance(), 4);
      }
    } else if (hasUnbidSuitStopper() && eval.isBalanced()) {
      if (eval.getHighCardPoints() <= 15) {
        bid = new Bid(3, Strain.Companion.getInstance(), 3);
      } else if (eval.getHighCardPoints() >= 16) {
        bid = new Bid(4, Strain.Companion.getInstance(), 4);
      }
    } else if (unbidSuit != null) {
      bid = new Bid(nextLevel(unbidSuit), unbidSuit, 0);
    } else if (getHand().countInSuit(getFirstCall().getSuit().getSuit()) >= 6) {
      if (eval.getEvaluatedPoints() <= 16 && getFirstCall().getSuit().isMajor()) {
        bid = new Bid(4, getFirstCall().getSuit(), 3);
      } else if (eval.getEvaluatedPoints() <= 16 && getFirstCall().getSuit().isMinor()) {
        bid = new Bid(5, getFirstCall().getSuit(), 3);
      } else if (eval.getEvaluatedPoints() >= 17) {
        bid = new Bid(4, Strain.Companion.getInstance(), 4);
      }
    }
    return bid;
  }
}
