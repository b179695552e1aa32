/*
 * Picks a response after a one-level opening is overcalled by an opponent at level one or two.
 * isApplicable checks those conditions, then buildAction tries a fixed chain of branches: a long
 * holding in the overcall suit, support for a major opening, a balanced hand with honors in the
 * overcall suit, an unbid four-card suit, then support for a minor opening. The first branch whose
 * shape test matches decides, and if its point ranges miss, the result stays null. Helper methods
 * find the lowest legal level for a suit and look for an unbid four-card suit.
 */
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
  private final int lowestLevelForSuit(Suit suit) {
    // Legality is checked against the live auction, so after a two-level overcall the result is 2
    // or 3. Callers add one more level when they want a jump.
    return getAuction().isValidBid(new Bid(getOvercallBid().getLevel(), suit, 0))
        ? getOvercallBid().getLevel()
        : getOvercallBid().getLevel() + 1;
  }

  /**
   * Returns the first suit in Suit.Companion.getAll() order that is neither the opening suit nor
   * the overcall suit and has four or more cards. Returns null when there is none, so callers must
   * check for null first.
   */
  private final Suit findUnbidFourCardSuit() {
    for (Suit s : Suit.Companion.getAll()) {
      if (Intrinsics.areEqual(s, getOpeningBid().getSuit())) continue;
      if (Intrinsics.areEqual(s, getOvercallBid().getSuit())) continue;
      if (getHand().countInSuit(s) >= 4) return s;
    }
    return null;
  }

  /**
   * True when an unbid major has four or more cards. Failing that, and only when the opening suit
   * and the last entry's suit are both majors, it needs four or more clubs and four or more
   * diamonds.
   */
  private final boolean hasNegativeDoubleShape() {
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
    // Adds to the parent's checks a one-level opening and a suit overcall at level 1 or 2, so
    // lowestLevelForSuit never returns more than 3.
    return super.isApplicable()
        && getOpeningBid().isOneLevelBid()
        && getOvercallBid().hasSuit()
        && getOvercallBid().getSuit().isSuit()
        && (getOvercallBid().getLevel() == 1 || getOvercallBid().getLevel() == 2);
  }

  @Override
  protected Bid buildAction() {
    Bid bid = null;
    Hand h = getHand();
    // The opening bid goes to the evaluator. Evaluated points drive the suit branches and
    // high-card points drive the Strain branch.
    HandEvaluator eval = new TrumpHandEvaluator(h, getOpeningBid());
    // Five or more cards in the overcall suit give a pass before any other branch is tried.
    if (h.countInSuit(getOvercallBid().getSuit().getSuit()) >= 5) {
      bid = new PassBid();
    } else if (getOpeningBid().getSuit().isMajor()
        && getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 3) {
      // Fewer than 6 points matches neither sub-branch, so bid stays null. 6 to 10 bids at the
      // lowest legal level and 11 or more jumps one level.
      if (eval.getEvaluatedPoints() >= 6 && eval.getEvaluatedPoints() <= 10) {
        bid = new Bid(lowestLevelForSuit(getOpeningBid().getSuit().getSuit()), getOpeningBid().getSuit(), 0);
      } else if (eval.getEvaluatedPoints() >= 11) {
        bid =
            new Bid(
                lowestLevelForSuit(getOpeningBid().getSuit().getSuit()) + 1, getOpeningBid().getSuit(), 2);
        // Example: after a two-level overcall where the major can no longer be bid at 2, the
        // lowest level is 3, so the jump reaches 4 and is rebuilt with third argument 3.
        if (lowestLevelForSuit(getOpeningBid().getSuit().getSuit()) + 1 == 4) {
          bid = new Bid(4, getOpeningBid().getSuit(), 3);
        }
      }
    } else if (eval.isBalanced() && h.hasHonors(getOvercallBid().getSuit().getSuit())) {
      if (eval.getHighCardPoints() >= 7 && eval.getHighCardPoints() <= 10) {
        bid = new Bid(getOvercallBid().getLevel(), Strain.Companion.getInstance(), 0);
      } else if (eval.getHighCardPoints() >= 11 && eval.getHighCardPoints() <= 12) {
        bid = new Bid(getOvercallBid().getLevel() + 1, Strain.Companion.getInstance(), 2);
        // A one-level overcall jumps to 2 with argument 2. A two-level overcall reaches 3 and is
        // rebuilt with argument 3.
        if (getOvercallBid().getLevel() + 1 == 3) {
          bid = new Bid(3, Strain.Companion.getInstance(), 3);
        }
      } else if (eval.getHighCardPoints() >= 13) {
        bid = new Bid(3, Strain.Companion.getInstance(), 3);
      }
    } else if (findUnbidFourCardSuit() != null
        && getHand().countInSuit(findUnbidFourCardSuit()) >= 4) {
      if (eval.getEvaluatedPoints() >= 6) {
        // The double wins over naming the unbid suit whenever hasNegativeDoubleShape holds.
        if (hasNegativeDoubleShape()) {
          bid = new DoubleBid(0);
        } else {
          // A 6 to 10 point hand names the suit only if it is still legal at the one level,
          // otherwise bid stays null. With 11 or more it goes to the lowest legal level.
          if (eval.getEvaluatedPoints() <= 10
              && getAuction().isValidBid(new Bid(1, findUnbidFourCardSuit(), 1))) {
            bid = new Bid(1, findUnbidFourCardSuit(), 1);
          } else if (eval.getEvaluatedPoints() >= 11) {
            bid = new Bid(lowestLevelForSuit(findUnbidFourCardSuit()), findUnbidFourCardSuit(), 1);
          }
        }
      }
    } else if (getOpeningBid().getSuit().isMinor()) {
      if (getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 5
          || getHand().isFourCardHigh(getOpeningBid().getSuit().getSuit())) {
        if (eval.getEvaluatedPoints() >= 6 && eval.getEvaluatedPoints() <= 10) {
          bid =
              new Bid(lowestLevelForSuit(getOpeningBid().getSuit().getSuit()), getOpeningBid().getSuit(), 0);
        } else if (eval.getEvaluatedPoints() >= 11) {
          bid =
              new Bid(
                  lowestLevelForSuit(getOpeningBid().getSuit().getSuit()) + 1, getOpeningBid().getSuit(), 0);
          if (lowestLevelForSuit(getOpeningBid().getSuit().getSuit()) + 1 == 5) {
            bid = new Bid(5, getOpeningBid().getSuit(), 3);
          }
        }
      }
    }
    // Null means this rule offers no bid for the hand.
    return bid;
  }
}
