package bridge.bidding;

import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;
import java.util.Objects;

/**
 * Rebid rule after a one-level opening and partner's 1NT response.
 * Bids no-trump with a balanced hand, otherwise another four-card suit,
 * or the opened suit when holding six or more cards in it.
 *
 * @see SuitCountRule
 */
public final class CountedSuitRule extends AbstractRebidRule {

  /**
   * Initialize a rebid after partner's response.
   * @param a bidding auction context
   * @param h bridge hand being bid
   */
  public CountedSuitRule(Auction a, Hand h) {
    super(a, h);
  }

  // return first suit with four or more cards other than the opened suit
  private Suit findOtherFourCardSuit() {
    // The first suit in getAll() order with four or more cards wins, so the iteration order
    // decides between two such suits.
    for (Suit s : Suit.Companion.getAll()) {
      if ((getHand().countInSuit(s) >= 4) &&
          ! s.equals(getOpeningBid().getSuit())) {
        return s;
      }
    }
    // Null when no other suit has four cards; buildAction tests for this.
    return null;
  }

  /**
   * Check for the rule's applicability in the given context.
   * The opening is a one-level bid and partner's response is 1NT.
   * @return true if rule is applicable
   */
  @Override
  protected boolean isApplicable() {
    // Partner's response must be exactly one-level in the same Strain instance that this class
    // bids as no-trump.
    return super.isApplicable() &&
        (getOpeningBid().isOneLevelBid()) &&
        (getPartnerResponse().hasSuit()) &&
        (getPartnerResponse().getLevel() == 1) &&
        (Objects.equals(getPartnerResponse().getSuit(), Strain.Companion.getInstance()));
  }

  /**
   * Find and return the best bid for the given hand and context.
   * A balanced hand bids no-trump by strength.  Otherwise bid another
   * four-card suit, or rebid the opened suit when holding six or more cards in it.
   * @return the best bid according to this rule
   */
  @Override
  protected Bid buildAction() {
    // High-card points drive the no-trump bids, and evaluated points drive the suit bids.
    HandEvaluator evaluator = new TrumpHandEvaluator(getHand(),getPartnerResponse());
    Suit otherSuit = findOtherFourCardSuit();
    // A balanced hand takes precedence, even over another four-card suit or six cards in the
    // opened suit.
    if (evaluator.isBalanced()) {
      // The ranges are 15 or less to pass, 16 to 18 for 2NT, and 19 or more for 3NT. Together they
      // cover every value, so a balanced hand never reaches the final return.
      if (evaluator.getHighCardPoints() <= 15) {
        return new PassBid();
      }
      if ((evaluator.getHighCardPoints() >= 16) && (evaluator.getHighCardPoints() <= 18)) {
        return new Bid(2,Strain.Companion.getInstance(),2);
      }
      if (evaluator.getHighCardPoints() >= 19) {
        return new Bid(3,Strain.Companion.getInstance(),3);
      }
    } else if (otherSuit != null) {
      // 18 or less bids the suit at the two level, and 19 or more jumps to three. No value is left
      // uncovered.
      if (evaluator.getEvaluatedPoints() <= 18) {
        return new Bid(2,otherSuit,0);
      }
      if (evaluator.getEvaluatedPoints() >= 19) {
        return new Bid(3,otherSuit,1);
      }
    } else if (getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 6) {
      if (evaluator.getEvaluatedPoints() <= 15) {
        return new Bid(2,getOpeningBid().getSuit(),0);
      }
      if ((evaluator.getEvaluatedPoints() >= 16) && (evaluator.getEvaluatedPoints() <= 18)) {
        return new Bid(3,getOpeningBid().getSuit(),2);
      }
      // With 19 or more, game is bid: four of a major or five of a minor.
      if (evaluator.getEvaluatedPoints() >= 19) {
        if (getOpeningBid().getSuit().isMajor()) {
          return new Bid(4,getOpeningBid().getSuit(),3);
        }
        if (getOpeningBid().getSuit().isMinor()) {
          return new Bid(5,getOpeningBid().getSuit(),3);
        }
      }
    }

    // Null means the rule found no bid: an unbalanced hand with no other four-card suit and fewer
    // than six cards in the opened suit.
    return null;
  }

}
