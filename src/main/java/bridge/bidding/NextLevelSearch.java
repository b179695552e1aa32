package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies when partner's suit response to our one-level opening is a new suit that outranks a
 * single raise of the opening.
 */
public final class NextLevelSearch extends AbstractRebidRule {

  public NextLevelSearch(Auction a, Hand h) {
    super(a, h);
  }

  /** Partner's level if the suit can still be bid there, else one level higher. */
  private final int nextLevel(Suit suit) {
    return getAuction().isValidBid(new Bid(getPartnerResponse().getLevel(), suit, 0))
        ? getPartnerResponse().getLevel()
        : getPartnerResponse().getLevel() + 1;
  }

  /**
   * Returns the first suit, in Suit.getAll order, with four or more cards that neither side has
   * bid. Returns null if there is none.
   */
  private final Suit findUnbidSuit() {
    for (Suit s : Suit.Companion.getAll()) {
      if (getHand().countInSuit(s) < 4) continue;
      if (Intrinsics.areEqual(s, getPartnerResponse().getSuit())) continue;
      if (Intrinsics.areEqual(s, getOpeningBid().getSuit())) continue;
      return s;
    }
    return null;
  }

  /**
   * Honours in any one suit outside the two bid suits are enough.
   */
  private final boolean hasUnbidSuitStopper() {
    for (Suit s : Suit.Companion.getAll()) {
      if (Intrinsics.areEqual(s, getPartnerResponse().getSuit())) continue;
      if (Intrinsics.areEqual(s, getOpeningBid().getSuit())) continue;
      if (getHand().hasHonors(s)) {
        return true;
      }
    }
    return false;
  }

  private final boolean isJumpShift() {
    Bid simpleRaise = new Bid(getOpeningBid().getLevel() + 1, getOpeningBid().getSuit(), 0);
    return getPartnerResponse().outranks(simpleRaise);
  }

  @Override
  protected boolean isApplicable() {
    return super.isApplicable()
        && getOpeningBid().isOneLevelBid()
        && getPartnerResponse().hasSuit()
        && getPartnerResponse().getSuit().isSuit()
        && !Intrinsics.areEqual(getOpeningBid().getSuit(), getPartnerResponse().getSuit())
        && isJumpShift();
  }

  @Override
  protected Bid buildAction() {
    HandEvaluator eval = new TrumpHandEvaluator(getHand(), getPartnerResponse());
    Bid bid = null;
    Suit unbidSuit = findUnbidSuit();
    // The branch order sets priority. Support for partner comes first, then balanced notrump, then
    // a new suit, then a six-card opening suit.
    if (getHand().countInSuit(getPartnerResponse().getSuit().getSuit()) >= 3) {
      // With 16 or fewer points we bid game in partner's suit: four in a major, five in a minor.
      // With 17 or more we bid 4NT.
      if (eval.getEvaluatedPoints() <= 16 && getPartnerResponse().getSuit().isMajor()) {
        bid = new Bid(4, getPartnerResponse().getSuit(), 3);
      } else if (eval.getEvaluatedPoints() <= 16 && getPartnerResponse().getSuit().isMinor()) {
        bid = new Bid(5, getPartnerResponse().getSuit(), 3);
      } else if (eval.getEvaluatedPoints() >= 17) {
        bid = new Bid(4, Strain.Companion.getInstance(), 4);
      }
    } else if (hasUnbidSuitStopper() && eval.isBalanced()) {
      // 15 or fewer high-card points bids 3NT. 16 or more bids 4NT.
      if (eval.getHighCardPoints() <= 15) {
        bid = new Bid(3, Strain.Companion.getInstance(), 3);
      } else if (eval.getHighCardPoints() >= 16) {
        bid = new Bid(4, Strain.Companion.getInstance(), 4);
      }
    } else if (unbidSuit != null) {
      bid = new Bid(nextLevel(unbidSuit), unbidSuit, 0);
    } else if (getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 6) {
      if (eval.getEvaluatedPoints() <= 16 && getOpeningBid().getSuit().isMajor()) {
        bid = new Bid(4, getOpeningBid().getSuit(), 3);
      } else if (eval.getEvaluatedPoints() <= 16 && getOpeningBid().getSuit().isMinor()) {
        bid = new Bid(5, getOpeningBid().getSuit(), 3);
      } else if (eval.getEvaluatedPoints() >= 17) {
        bid = new Bid(4, Strain.Companion.getInstance(), 4);
      }
    }
    return bid;
  }
}
