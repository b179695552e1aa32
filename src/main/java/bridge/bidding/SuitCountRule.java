package bridge.bidding;

import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

/**
 * Rebid after two one-level bids: raise partner's suit, bid no-trump,
 * show a new four-card suit, or rebid the opened suit with six or more cards.
 */
public final class SuitCountRule extends AbstractRebidRule {

  /**
   * Initialize a rebid to responding partner.
   * @param a bidding auction context
   * @param h bridge hand being bid
   */
  public SuitCountRule(Auction a, Hand h) {
    super(a, h);
  }

  // return the level for the suit: 1 if a one-level bid is valid, else 2
  private int lowestLevel(Suit suit) {
    int level;
    // Returns only 1 or 2. It is 2 whenever a one-level bid in the suit is not valid in the
    // auction.
    if ( !getAuction().isValidBid(new Bid(1,suit,0))) {
      level = 2;
    } else {
      level = 1;
    }
    return level;
  }

  // return first suit with four or more cards not yet bid
  private Suit findUnbidSuit() {
    // Returns the first suit in getAll() order, skipping both suits already bid.
    for (Suit s : Suit.Companion.getAll()) {
      if ((getHand().countInSuit(s) >= 4) &&
          ! Objects.equals(s, getPartnerResponse().getSuit()) &&
          ! Objects.equals(s, getOpeningBid().getSuit())) {
        return s;
      }
    }
    return null;
  }

  private boolean isUnbidSuitMajor() {
    // Looks only at the first unbid suit. A four-card major that comes after an unbid four-card
    // minor in iteration order is not seen.
    if (findUnbidSuit() != null) {
      return (findUnbidSuit().equals(Spades.Companion.getInstance()) ||
              findUnbidSuit().equals(Hearts.Companion.getInstance()));
    }
    return false;
  }

  /**
   * Check for the rule's applicability in the given context.
   * The opening is a one-level bid and partner's response is a one-level suited bid.
   * @return true if rule is applicable
   */
  @Override
  protected boolean isApplicable() {
    // Partner's response must be a one-level suit bid, not no-trump.
    return super.isApplicable() &&
        (getOpeningBid().isOneLevelBid()) &&
        (getPartnerResponse().hasSuit()) &&
        (getPartnerResponse().isOneLevelBid());
  }

  /**
   * Find and return the best bid for the given hand and context.
   * In order: raise partner's suit with four cards, no-trump with a
   * balanced hand, a new four-card suit, or the opened suit with six cards.
   * @return the best bid according to this rule
   */
  @Override
  protected Bid buildAction() {
    HandEvaluator eval = new TrumpHandEvaluator(getHand(),getPartnerResponse());
    Suit newSuit = findUnbidSuit();
    // Four-card support for partner's suit comes first, ahead of the balanced and new-suit cases.
    if (getHand().countInSuit(getPartnerResponse().getSuit().getSuit()) >= 4) {
      if (eval.getEvaluatedPoints() <= 15) { // raise at 2-level
        return new Bid(2,getPartnerResponse().getSuit(),0);
      }
      if ((eval.getEvaluatedPoints() >= 16) &&   // raise at 3-level
          (eval.getEvaluatedPoints() <= 18)) {
        return new Bid(3,getPartnerResponse().getSuit(),2);
      }
      if (eval.getEvaluatedPoints() >= 19) {
        if (getPartnerResponse().getSuit().isMajor()) {
          return new Bid(4,getPartnerResponse().getSuit(),3);
        }
        if (getPartnerResponse().getSuit().isMinor()) {
          return new Bid(5,getPartnerResponse().getSuit(),3);
        }
      }
    }
    else if (eval.isBalanced() && ! ((eval.getHighCardPoints() <= 15) && isUnbidSuitMajor())) {
      if ((eval.getHighCardPoints() <= 15) && ! isUnbidSuitMajor()) {  // NT at 1-level without a four-card major
        return new Bid(1, Strain.Companion.getInstance(),0);
      }
      if ((eval.getHighCardPoints() >= 16) &&  // NT at 2-level
          (eval.getHighCardPoints() <= 18)) {
        return new Bid(2, Strain.Companion.getInstance(),2);
      }
      if (eval.getHighCardPoints() >= 19) {
        return new Bid(3, Strain.Companion.getInstance(),3);  // NT at 3-level
      }
    } else if (newSuit != null) {
      // Example: with 19 or more, a suit that is valid at the one level is bid at two.
      int level = lowestLevel(newSuit);
      if (eval.getEvaluatedPoints() <= 18) { // new suit at its lowest level
        return new Bid(level,newSuit,0);
      }
      if (eval.getEvaluatedPoints() >= 19) {  // new suit one level higher
        return new Bid(level + 1,newSuit,1);
      }
    } else if (getHand().countInSuit(getOpeningBid().getSuit().getSuit()) >= 6) {
      if (eval.getEvaluatedPoints() <= 15) {
        return new Bid(2,getOpeningBid().getSuit(),0);
      }
      if ((eval.getEvaluatedPoints() >= 16) &&
          (eval.getEvaluatedPoints() <= 18)) {
        return new Bid(3,getOpeningBid().getSuit(),2);
      }
      if (eval.getEvaluatedPoints() >= 19) {
        if (getOpeningBid().getSuit().isMajor()) {
          return new Bid(4,getOpeningBid().getSuit(),3);
        }
        if (getOpeningBid().getSuit().isMinor()) {
          return new Bid(5,getOpeningBid().getSuit(),3);
        }
      }
    }
    // Null when no branch produced a bid.
    return null;
  }

}
