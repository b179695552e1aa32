package bridge.bidding;

import bidding.Clubs;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

/**
 * Rule for responding to a 1C bid.
 */
public final class MixedDrawRule extends OpeningBidContext {

  /**
   * Set in isApplicable and read in buildAction. buildAction is only valid after isApplicable has
   * returned true, otherwise this is still null.
   */
  private TrumpHandEvaluator evaluation;

  /**
   * Initialize a response to a 1C bid.
   * @param a bidding auction context
   * @param h bridge hand being bid
   */
  public MixedDrawRule(Auction a, Hand h) {
    super(a, h);
  }

  // return a four-card major, preferring hearts when holding four of both
  private Suit findFourCardMajor() {
    // The check for both four-card majors must come first, otherwise the spades test below would
    // win. Exactly four is required, so five-card majors are left to findLongestSuit.
    if ((getHand().countInSuit(Spades.Companion.getInstance()) == 4) &&
        (getHand().countInSuit(Hearts.Companion.getInstance()) == 4)) {
      return Hearts.Companion.getInstance();
    }
    if (getHand().countInSuit(Spades.Companion.getInstance()) == 4) {
      return Spades.Companion.getInstance();
    }
    if (getHand().countInSuit(Hearts.Companion.getInstance()) == 4) {
      return Hearts.Companion.getInstance();
    }
    return null;
  }

  // find and return longest suit of five or more cards other than Clubs
  private Suit findLongestSuit() {
    Suit longest = null;
    // Suits need at least five cards. isAtLeastAsLong uses >=, so with equal lengths the later
    // suit in nonClubs() order wins.
    for (Suit s : Suit.Companion.nonClubs()) {
      if ( ! s.equals(Clubs.Companion.getInstance()) &&
          (getHand().countInSuit(s) >= 5) &&
          isAtLeastAsLong(s, longest)) {
        longest = s;
      }
    }
    return longest;
  }

  private boolean isAtLeastAsLong(Suit s1, Suit s2) {
    // A null s2 means no candidate has been found yet, so any suit qualifies.
    return (s2 == null) || (getHand().countInSuit(s1) >= getHand().countInSuit(s2));
  }

  /**
   * Check for the rule's applicability in the given context.
   * Partner's bid is 1C and the hand has at least 6 evaluated points.
   * @return true if rule is applicable
   */
  @Override
  protected boolean isApplicable() {
    if (super.isApplicable()) {
      // Computed before the club test, so it is set whenever super applies, even if this rule then
      // does not.
      this.evaluation = new TrumpHandEvaluator(getHand(), getPartnerOpening());
      return (Objects.equals(getPartnerOpening().getSuit(), Clubs.Companion.getInstance()) &&
          (getPartnerOpening().getLevel() == 1) &&
          (evaluation.getEvaluatedPoints() >= 6));
    }
    return false;
  }

  /**
   * Find and return the best bid for the given hand and context.
   * No-trump by high-card points, replaced in order by a 5+ suit,
   * a four-card major, or a club raise.
   * @return the best bid according to this rule
   */
  @Override
  protected Bid buildAction() {
    Bid bid = null;
    // The no-trump ranges are 6-10 for 1NT, 11-13 for 2NT, 14-16 for 3NT and 17 or more for 4NT.
    // Applicability checks evaluated points, not high-card points, so high-card points below 6
    // leave bid null here.
    if ((evaluation.getHighCardPoints() >= 6) && (evaluation.getHighCardPoints() <= 10)) {
      bid = new Bid(1, Strain.Companion.getInstance(),0);
    }
    else if ((evaluation.getHighCardPoints() >= 11) && (evaluation.getHighCardPoints() <= 13)) {
      bid = new Bid(2, Strain.Companion.getInstance(),0);
    }
    else if ((evaluation.getHighCardPoints() >= 14) && (evaluation.getHighCardPoints() <= 16)) {
      bid = new Bid(3, Strain.Companion.getInstance(),0);
    }
    else if (evaluation.getHighCardPoints() >= 17) {
      bid = new Bid(4, Strain.Companion.getInstance(),4);
    }
    // The following branches replace the no-trump bid, in this priority: a five-plus suit, then a
    // four-card major, then a club raise.
    Suit longSuit = findLongestSuit();
    if (longSuit != null) {
      // 16 or less bids the suit at the one level, and 17 or more at the two level.
      if (evaluation.getEvaluatedPoints() <= 16) {
        bid = new Bid(1, longSuit,1);
      }
      else if (evaluation.getEvaluatedPoints() >= 17) {
        bid = new Bid(2, longSuit,1);
      }
    }
    else if (findFourCardMajor() != null) {
      if (evaluation.getEvaluatedPoints() <= 16) {
        bid = new Bid(1, findFourCardMajor(),1);
      }
      else if (evaluation.getEvaluatedPoints() >= 17) {
        bid = new Bid(2, findFourCardMajor(),1);
      }
    }
    else if ((getHand().countInSuit(Clubs.Companion.getInstance()) >= 5) ||
             getHand().isFourCardHigh(Clubs.Companion.getInstance())) {
      if (evaluation.getEvaluatedPoints() <= 10) {
        bid = new Bid(2, Clubs.Companion.getInstance(),0);
      }
      else if ((evaluation.getEvaluatedPoints() >= 11) &&
               (evaluation.getEvaluatedPoints() <= 16)) {
        bid = new Bid(3, Clubs.Companion.getInstance(),0);
      }
    }
    // May be null, for example with high-card points below 6 and no suit bid chosen.
    return bid;
  }

}
