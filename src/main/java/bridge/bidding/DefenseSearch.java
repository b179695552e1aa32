package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.NoTrump;
import bidding.Spades;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.BidEntry;
import bidding2.HandEvaluator2;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class DefenseSearch extends AbstractRebidRule {

  private Bid lastMove;

  public DefenseSearch(Auction a, Hand h) {
    super(a, h);
  }

  /** One if the suit can still be bid at the one level, else two. */
  private final int rankFor(Suit suit) {
    return getAuction().isValidBid(new Bid(1, suit, 1)) ? 1 : 2;
  }

  private final Bid findBestCapture() {
    Bid m = null;
    if (getFirstCall().getSuit().isMinor() && lastMove.getSuit().isMinor()) {
      if (getHand().countInSuit(Hearts.constants.get()) >= 4) {
        m = new Bid(1, Hearts.constants.get(), 0);
      } else if (getHand().countInSuit(Spades.constants.get()) >= 4) {
        m = new Bid(1, Spades.constants.get(), 0);
      }
    } else if (getFirstCall().getSuit().isMajor() && lastMove.getSuit().isMajor()) {
      if (getHand().countInSuit(Diamonds.constants.get()) >= 4) {
        m = new Bid(2, Diamonds.constants.get(), 0);
      } else if (getHand().countInSuit(Clubs.constants.get()) >= 4) {
        m = new Bid(2, Clubs.constants.get(), 0);
      }
    } else if (findTarget() != null) {
      m = new Bid(rankFor(findTarget()), findTarget(), 0);
    }
    return m;
  }

  private final Suit findTarget() {
    Suit target = null;
    for (Suit s : Suit.companion.ordered()) {
      if (!s.isMajor()) continue;
      if (Intrinsics.areEqual(s, getFirstCall().getSuit())) continue;
      if (Intrinsics.areEqual(s, lastMove.getSuit())) continue;
      if (getHand().countInSuit(s) >= 4) {
        target = s;
      }
    }
    return target;
  }

  @Override
  protected boolean isApplicable() {
    boolean applies = false;
    BidEntry before = getAuction().getEntryTwoBefore(getAuction().getLastEntry());
    if (before != null) {
      lastMove = before.getBid();
      if (lastMove.hasSuit() && super.isApplicable() && getFirstCall().isOneLevelBid()) {
        applies =
            lastMove.getSuit().isLong()
                && getLastCall().isDoubleBid()
                && getAuction().getLastEntry().getBid().isPass();
      }
    }
    return applies;
  }

  @Override
  protected Bid buildAction() {
    Bid m = null;
    Hand h = getHand();
    Bid p = getLastCall();
    HandEvaluator2 eval = new HandEvaluator2(h, p);
    if (eval.getEvaluatedPoints() >= 12 && eval.getEvaluatedPoints() <= 14) {
      if (findBestCapture() != null) {
        m = findBestCapture();
      } else if (h.hasHonors(lastMove.getSuit().getSuit())) {
        m = new Bid(1, NoTrump.constants.get(), 0);
      } else {
        m = new Bid(2, getFirstCall().getSuit(), 0);
      }
    } else if (eval.getEvaluatedPoints() >= 15) {
      m = new Bid(3, getFirstCall().getSuit(), 0);
      if (findBestCapture() != null) {
        m = new Bid(findBestCapture().getLevel() + 1, findBestCapture().getSuit(), 2);
      } else if (h.hasHonors(lastMove.getSuit().getSuit())) {
        m = new Bid(2, NoTrump.constants.get(), 2);
      }
    }
    return m;
  }
}
