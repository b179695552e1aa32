/*
 * Chooses the opener's rebid when an opponent overcalled a one-level opening, the partner doubled
 * and the next player passed. isApplicable stores the overcall, taken from the entry two before
 * the last, in a field. The helper methods and buildAction read that field, so isApplicable must
 * have succeeded first. The rebid depends on the 12 to 14 and 15-plus point bands: a new suit
 * first, then Strain with honors in the overcall suit, then the opening suit.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.Spades;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class DefenseSearch extends AbstractRebidRule {

  /**
   * Assigned in isApplicable and null until then.
   */
  private Bid overcall;

  public DefenseSearch(Auction a, Hand h) {
    super(a, h);
  }

  /** One if the suit can still be bid at the one level, else two. */
  private final int lowestLevel(Suit suit) {
    return getAuction().isValidBid(new Bid(1, suit, 1)) ? 1 : 2;
  }

  /**
   * When the opening and the overcall are both minors, a four-card heart suit is preferred to
   * spades at the one level. When both are majors, diamonds are preferred to clubs at the two
   * level. Any other mix falls through to an unbid four-card major at its lowest level, and the
   * result is null when nothing fits.
   */
  private final Bid findNewSuitBid() {
    Bid bid = null;
    if (getOpeningBid().getSuit().isMinor() && overcall.getSuit().isMinor()) {
      if (getHand().countInSuit(Hearts.Companion.getInstance()) >= 4) {
        bid = new Bid(1, Hearts.Companion.getInstance(), 0);
      } else if (getHand().countInSuit(Spades.Companion.getInstance()) >= 4) {
        bid = new Bid(1, Spades.Companion.getInstance(), 0);
      }
    } else if (getOpeningBid().getSuit().isMajor() && overcall.getSuit().isMajor()) {
      if (getHand().countInSuit(Diamonds.Companion.getInstance()) >= 4) {
        bid = new Bid(2, Diamonds.Companion.getInstance(), 0);
      } else if (getHand().countInSuit(Clubs.Companion.getInstance()) >= 4) {
        bid = new Bid(2, Clubs.Companion.getInstance(), 0);
      }
    } else if (findUnbidMajor() != null) {
      bid = new Bid(lowestLevel(findUnbidMajor()), findUnbidMajor(), 0);
    }
    return bid;
  }

  /**
   * Scans every suit and keeps overwriting the result, so when two majors qualify the later one in
   * getAll() order is returned.
   */
  private final Suit findUnbidMajor() {
    Suit major = null;
    for (Suit s : Suit.Companion.getAll()) {
      if (!s.isMajor()) continue;
      if (Intrinsics.areEqual(s, getOpeningBid().getSuit())) continue;
      if (Intrinsics.areEqual(s, overcall.getSuit())) continue;
      if (getHand().countInSuit(s) >= 4) {
        major = s;
      }
    }
    return major;
  }

  @Override
  protected boolean isApplicable() {
    boolean applies = false;
    // A null entry means the auction is too short, and the rule is then not applicable.
    BidEntry overcallEntry = getAuction().getEntryTwoBefore(getAuction().getLastEntry());
    if (overcallEntry != null) {
      overcall = overcallEntry.getBid();
      // hasSuit is checked before getSuit is read from the overcall.
      if (overcall.hasSuit() && super.isApplicable() && getOpeningBid().isOneLevelBid()) {
        applies =
            overcall.getSuit().isSuit()
                && getPartnerResponse().isDoubleBid()
                && getAuction().getLastEntry().getBid().isPass();
      }
    }
    return applies;
  }

  @Override
  protected Bid buildAction() {
    Bid bid = null;
    Hand h = getHand();
    TrumpHandEvaluator eval = new TrumpHandEvaluator(h, getPartnerResponse());
    // Below 12 points neither band matches and the result is null.
    if (eval.getEvaluatedPoints() >= 12 && eval.getEvaluatedPoints() <= 14) {
      if (findNewSuitBid() != null) {
        bid = findNewSuitBid();
      } else if (h.hasHonors(overcall.getSuit().getSuit())) {
        bid = new Bid(1, Strain.Companion.getInstance(), 0);
      } else {
        bid = new Bid(2, getOpeningBid().getSuit(), 0);
      }
    } else if (eval.getEvaluatedPoints() >= 15) {
      // The three-level opening-suit bid is the fallback. Example: a new-suit bid of 1 heart
      // becomes 2 hearts with argument 2.
      bid = new Bid(3, getOpeningBid().getSuit(), 0);
      if (findNewSuitBid() != null) {
        bid = new Bid(findNewSuitBid().getLevel() + 1, findNewSuitBid().getSuit(), 2);
      } else if (h.hasHonors(overcall.getSuit().getSuit())) {
        bid = new Bid(2, Strain.Companion.getInstance(), 2);
      }
    }
    return bid;
  }
}
