/*
 * Answers the partner's two-club opening by splitting high-card points into three bands. Each band
 * starts from a Strain bid or a 2-diamond bid. A five-card or longer longest suit then replaces
 * the Strain bid.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

/** Answers a two-club bid according to high-card strength and the longest suit. */
public final class PawnPromotionSearch extends OpeningBidContext {

  public PawnPromotionSearch(Auction a, Hand h) {
    super(a, h);
  }

  @Override
  protected boolean isApplicable() {
    return super.isApplicable()
        && getPartnerOpening().getLevel() == 2
        && Intrinsics.areEqual(getPartnerOpening().getSuit(), Clubs.Companion.getInstance());
  }

  @Override
  protected Bid buildAction() {
    // A plain HandEvaluator is enough because only high-card points are read.
    HandEvaluator eval = new HandEvaluator(getHand());
    Bid bid = null;
    // The bands 0–7, 8–10 and 11 or more leave no integer count without a bid.
    if (eval.getHighCardPoints() <= 7) {
      bid = new Bid(2, Diamonds.Companion.getInstance(), 1);
    } else if (eval.getHighCardPoints() >= 8 && eval.getHighCardPoints() <= 10) {
      bid = new Bid(2, Strain.Companion.getInstance(), 1);
      // The longest suit replaces Strain when it has five or more cards: a major at the two level,
      // a minor at the three level. Example: 9 HCP with five diamonds gives 3 diamonds.
      if (getHand().getLongestSuitLength() >= 5) {
        if (getHand().getLongestSuit().isMajor()) {
          bid = new Bid(2, getHand().getLongestSuit(), 1);
        } else if (getHand().getLongestSuit().isMinor()) {
          bid = new Bid(3, getHand().getLongestSuit(), 1);
        }
      }
    } else if (eval.getHighCardPoints() >= 11) {
      bid = new Bid(3, Strain.Companion.getInstance(), 4);
      // Same pattern one level higher with argument 4. Example: 12 HCP with six spades gives 3
      // spades.
      if (getHand().getLongestSuitLength() >= 5) {
        if (getHand().getLongestSuit().isMajor()) {
          bid = new Bid(3, getHand().getLongestSuit(), 4);
        } else if (getHand().getLongestSuit().isMinor()) {
          bid = new Bid(4, getHand().getLongestSuit(), 4);
        }
      }
    }
    return bid;
  }
}
