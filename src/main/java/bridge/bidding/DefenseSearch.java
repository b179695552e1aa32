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
    if (getPartnerBid().getSuit().isMinor() && lastMove.getSuit().isMinor()) {
      if (getHand().countInSuit(Hearts.Companion.getInstance()) >= 4) {
        m = new Bid(1, Hearts.Companion.getInstance(), 0);
      } else if (getHand().countInSuit(Spades.Companion.getInstance()) >= 4) {
        m = new Bid(1, Spades.Companion.getInstance(), 0);
      }
    } else if (getPartnerBid().getSuit().isMajor() && lastMove.getSuit().isMajor()) {
      if (getHand().countInSuit(Diamonds.Companion.getInstance()) >= 4) {
        m = new Bid(2, Diamonds.Companion.getInstance(), 0);
      } else if (getHand().countInSuit(Clubs.Companion.getInstance()) >= 4) {
        m = new Bid(2, Clubs.Companion.getInstance(), 0);
      }
    } else if (findTarget() != null) {
      m = new Bid(rankFor(findTarget()), findTarget(), 0);
    }
    return m;
  }

  private final Suit findTarget() {
    Suit target = null;
    for (Suit s : Suit.Companion.getAll()) {
      if (!s.isMajor()) continue;
      if (Intrinsics.areEqual(s, getPartnerBid().getSuit())) continue;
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
      if (lastMove.hasSuit() && super.isApplicable() && getPartnerBid().isOneLevelBid()) {
        applies =
            lastMove.getSuit().isSuit()
                && getPreviousBid().isDoubleBid()
                && getAuction().getLastEntry().getBid().isPass();
      }
    }
    return applies;
  }

  @Override
  protected Bid buildAction() {
    Bid m = null;
    Hand h = getHand();
    Bid p = getPreviousBid();
    TrumpHandEvaluator eval = new TrumpHandEvaluator(h, p);
    if (eval.getEvaluatedPoints() >= 12 && eval.getEvaluatedPoints() <= 14) {
      if (findBestCapture() != null) {
        m = findBestCapture();
      } else if (h.hasHonors(lastMove.getSuit().getSuit())) {
        m = new Bid(1, Strain.Companion.getInstance(), 0);
      } else {
        m = new Bid(2, getPartnerBid().getSuit(), 0);
      }
    } else if (eval.getEvaluatedPoints() >= 15) {
      m = new Bid(3, getPartnerBid().getSuit(), 0);
      if (findBestCapture() != null) {
        m = new Bid(findBestCapture().getLevel() + 1, findBestCapture().getSuit(), 2);
      } else if (h.hasHonors(lastMove.getSuit().getSuit())) {
        m = new Bid(2, Strain.Companion.getInstance(), 2);
      }
    }
    return m;
  }
}
