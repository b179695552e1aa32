package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.DoubleBid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureSearch extends CopingInterference {

  public CaptureSearch(Auction a, Hand h) {
    super(a, h);
  }

  /** The overcall's level if the suit can still be bid there, else one level higher. */
  private final int levelOf(Suit suit) {
    return getAuction().isValidBid(new Bid(getOvercallBid().getLevel(), suit, 0))
        ? getOvercallBid().getLevel()
        : getOvercallBid().getLevel() + 1;
  }

  private final Suit findFreePiece() {
    for (Suit s : Suit.Companion.getAll()) {
      if (Intrinsics.areEqual(s, getOpeningBid().getSuit())) continue;
      if (Intrinsics.areEqual(s, getOvercallBid().getSuit())) continue;
      if (getHand().countInSuit(s) >= 4) return s;
    }
    return null;
  }

  private final boolean hasEscape() {
    for (Suit s : Suit.Companion.getAll()) {
      if (Intrinsics.areEqual(s, getOpeningBid().getSuit())) continue;
      if (Intrinsics.areEqual(s, getOvercallBid().getSuit())) continue;
      if (s.isMajor() && getHand().countInSuit(s) >= 4) {
        return true;
      }
    }

    if (getOpeningBid().getSuit().isMajor()
        && getAuction().getLastEntry().getBid().getSuit().isMajor()) {
      return getHand().countInSuit(Clubs.Companion.getInstance()) >= 4
          && getHand().countInSuit(Diamonds.Companion.getInstance()) >= 4;
    }

    return false;
  }

  @Override
  protected boolean isApplicable() {
    return super.isApplicable()
        && getOpeningBid().isOneLevelBid()
        && getOvercallBid().hasSuit()
        && getOvercallBid().getSuit().isSuit()
        && (getOvercallBid().getLevel() == 1 || getOvercallBid().getLevel() == 2);
  }

  @Override
  protected Bid buildAction() {
    Bid move = null;
    Hand h = getHand();
    Bid opener = getOpeningBid();
    HandEvaluator eval = new TrumpHandEvaluator(h, opener);
    if (h.countInSuit(getOvercallBid().getSuit().getSuit()) >= 5) {
      move = new PassBid();
    } else if (getOpeningBid().getSuit().isMajor()
        && getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 3) {
      if (eval.getEvaluatedPoints() >= 6 && eval.getEvaluatedPoints() <= 10) {
        move = new Bid(levelOf(getOpeningBid().getSuit().getSuit()), getOpeningBid().getSuit(), 0);
      } else if (eval.getEvaluatedPoints() >= 11) {
        move =
            new Bid(
                levelOf(getOpeningBid().getSuit().getSuit()) + 1, getOpeningBid().getSuit(), 2);
        if (levelOf(getOpeningBid().getSuit().getSuit()) + 1 == 4) {
          move = new Bid(4, getOpeningBid().getSuit(), 3);
        }
      }
    } else if (eval.isBalanced() && h.hasHonors(getOvercallBid().getSuit().getSuit())) {
      if (eval.getHighCardPoints() >= 7 && eval.getHighCardPoints() <= 10) {
        move = new Bid(getOvercallBid().getLevel(), Strain.Companion.getInstance(), 0);
      } else if (eval.getHighCardPoints() >= 11 && eval.getHighCardPoints() <= 12) {
        move = new Bid(getOvercallBid().getLevel() + 1, Strain.Companion.getInstance(), 2);
        if (getOvercallBid().getLevel() + 1 == 3) {
          move = new Bid(3, Strain.Companion.getInstance(), 3);
        }
      } else if (eval.getHighCardPoints() >= 13) {
        move = new Bid(3, Strain.Companion.getInstance(), 3);
      }
    } else if (findFreePiece() != null
        && getHand().countInSuit(findFreePiece()) >= 4) {
      if (eval.getEvaluatedPoints() >= 6) {
        if (hasEscape()) {
          move = new DoubleBid(0);
        } else {
          if (eval.getEvaluatedPoints() <= 10
              && getAuction().isValidBid(new Bid(1, findFreePiece(), 1))) {
            move = new Bid(1, findFreePiece(), 1);
          } else if (eval.getEvaluatedPoints() >= 11) {
            move = new Bid(levelOf(findFreePiece()), findFreePiece(), 1);
          }
        }
      }
    } else if (getOpeningBid().getSuit().isMinor()) {
      if (getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 5
          || getHand().isFourCardHigh(getOpeningBid().getSuit().getSuit())) {
        if (eval.getEvaluatedPoints() >= 6 && eval.getEvaluatedPoints() <= 10) {
          move =
              new Bid(levelOf(getOpeningBid().getSuit().getSuit()), getOpeningBid().getSuit(), 0);
        } else if (eval.getEvaluatedPoints() >= 11) {
          move =
              new Bid(
                  levelOf(getOpeningBid().getSuit().getSuit()) + 1, getOpeningBid().getSuit(), 0);
          if (levelOf(getOpeningBid().getSuit().getSuit()) + 1 == 5) {
            move = new Bid(5, getOpeningBid().getSuit(), 3);
          }
        }
      }
    }
    return move;
  }
}
