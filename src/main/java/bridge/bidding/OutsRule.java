/*
 * Picks a reply after the own one-level opening, partner's one-level response in another suit, and
 * partner's rebid. isApplicable gates on those earlier bids. buildAction branches on the own
 * rebid's strain, on whether it named a new suit (via the two helpers), and on its level, then
 * compares partner's rebid with the suits already bid. Each branch gives a game bid in partner's
 * rebid strain once evaluated or high-card points reach its threshold, otherwise the result is
 * null.
 */
package bridge.bidding;

import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

/**
 * Response rule that raises partner's rebid suit to game or bids 3NT,
 * depending on the own opening, partner's response and the own rebid.
 */
public final class OutsRule extends AbstractResponseRule {

  /**
   * Initialize a response to hand's partner.
   * @param a bidding auction context
   * @param h bridge hand being bid
   */
  public OutsRule(Auction a, Hand h) {
    super(a, h);
  }

  /**
   * Check for the rule's applicability in the given context.
   * The own opening and partner's response are one-level bids in different suits,
   * and partner's rebid has order 2.
   * @return true if rule is applicable
   */
  @Override
  protected boolean isApplicable() {
    // Example: a 1D opening with a 1H response passes the suit test, while 1H answered by 1H fails
    // it.
    return super.isApplicable() &&
        getOwnOpening().isOneLevelBid() &&
        getPartnerResponse().isOneLevelBid() &&
        ( ! Objects.equals(getPartnerResponse().getSuit(), getOwnOpening().getSuit())) &&
        (getPartnerRebid().getOrder() == 2);
  }

  // true if the own rebid outranks partner's response raised by one level
  private boolean rebidOutranksResponseRaise() {
    // Example: after a 1H response the raise is 2H, and the own rebid, say 3C, is checked against
    // it by outranks.
    Bid raise = new Bid(getPartnerResponse().getLevel() + 1,getPartnerResponse().getSuit(),0);
    return getOwnRebid().outranks(raise);
  }

  /**
   * For 1C, 1H, 1S the own rebid counts as new; for 1C, 1H, 2C it does not.
   */
  private boolean isOwnRebidNewSuit() {
    return ! Objects.equals(getOwnRebid().getSuit(), getOwnOpening().getSuit()) &&
        ! Objects.equals(getOwnRebid().getSuit(), getPartnerResponse().getSuit());
  }

  /**
   * Find and return the best bid for the given hand and context.
   * @return the best bid according to this rule, or null if none found
   */
  @Override
  protected Bid buildAction() {
    // Points are measured against partner's rebid, the bid being answered, and every threshold
    // below reads from this one evaluator.
    HandEvaluator he = new TrumpHandEvaluator(getHand(), getPartnerRebid());
    // Stays null unless a threshold is met; a later assignment overwrites an earlier one, so the
    // last matching test wins.
    Bid response = null;
    // An own rebid whose strain is neither a suit nor no-trump skips every branch and can only be
    // set by the final check.
    if (getOwnRebid().getSuit().isSuit()) {
      if (isOwnRebidNewSuit()) {
        // For a one-level new suit, game in partner's suit needs 15 evaluated points for a major
        // or 18 for a minor, and 3NT needs 15 high-card points.
        if (getOwnRebid().getLevel() == 1) {
          if (getPartnerRebid().getSuit().isSuit()) {
            if (getPartnerRebid().getSuit().isMajor() &&
                he.getEvaluatedPoints() >= 15) {
              response = new Bid(4,getPartnerRebid().getSuit(),3);
            }
            if (getPartnerRebid().getSuit().isMinor() &&
                he.getEvaluatedPoints() >= 18) {
              response = new Bid(5,getPartnerRebid().getSuit(),3);
            }
          }
          else if (getPartnerRebid().getSuit().isNoTrump() &&
                   he.getHighCardPoints() >= 15) {
            response = new Bid(3,Strain.Companion.getInstance(),3);
          }
        }
        else if (getOwnRebid().getLevel() == 2) {
          // For a two-level new suit, partner repeating the response is raised at 15 or 18 points,
          // 3NT needs 16 high-card points, and support for the own new suit needs 16.
          if (Objects.equals(getPartnerRebid().getSuit(), getPartnerResponse().getSuit())) {
            if (getPartnerRebid().getSuit().isMajor() &&
                he.getEvaluatedPoints() >= 15) {
              response = new Bid(4,getPartnerRebid().getSuit(), 3);
            }
            if (getPartnerRebid().getSuit().isMinor() &&
                he.getEvaluatedPoints() >= 18) {
              response = new Bid(5,getPartnerRebid().getSuit(), 3);
            }
          }
          else if (getPartnerRebid().getSuit().isNoTrump()) {
            if (he.getHighCardPoints() >= 16) {
              response = new Bid(3,Strain.Companion.getInstance(),3);
            }
          }
          else {
            if (Objects.equals(getPartnerRebid().getSuit(), getOwnRebid().getSuit())) {
              if (getPartnerRebid().getSuit().isMajor() &&
                  he.getEvaluatedPoints() >= 16) {
                response = new Bid(4, getPartnerRebid().getSuit(),3);
              }
              if (getPartnerRebid().getSuit().isMinor() &&
                  he.getEvaluatedPoints() >= 16) {
                response = new Bid(5, getPartnerRebid().getSuit(),3);
              }
            }
          }
        }
        else if (rebidOutranksResponseRaise()) {
          // Reached for a new-suit rebid at a level other than 1 or 2 that outranks the raise,
          // such as 3D over 2H; majors need 16 points, minors 19.
          if (getPartnerRebid().getSuit().isMajor() &&
              he.getEvaluatedPoints() >= 16) {
            response = new Bid(4,getPartnerRebid().getSuit(),3);
          }
          if (getPartnerRebid().getSuit().isMinor() &&
              he.getEvaluatedPoints() >= 19) {
            response = new Bid(5,getPartnerRebid().getSuit(),3);
          }
        }
      }
      else {
        // Only a rebid of the opening suit is handled here; a rebid in partner's response suit
        // sets nothing in this branch and is left to the final check.
        if (Objects.equals(getOwnRebid().getSuit(), getOwnOpening().getSuit())) {
          if (Objects.equals(getPartnerRebid().getSuit(), getPartnerResponse().getSuit())) {
            if (getPartnerRebid().getSuit().isMajor() &&
                he.getEvaluatedPoints() >= 15) {
              response = new Bid(4,getPartnerRebid().getSuit(), 3);
            }
            if (getPartnerRebid().getSuit().isMinor() &&
                he.getEvaluatedPoints() >= 18) {
              response = new Bid(5,getPartnerRebid().getSuit(), 3);
            }
          }
          else if (getPartnerRebid().getSuit().isNoTrump()) {
            if (he.getHighCardPoints() >= 16) {
              response = new Bid(3,Strain.Companion.getInstance(),3);
            }
          }
          else {
            if (Objects.equals(getPartnerRebid().getSuit(), getOwnOpening().getSuit())) {
              if (getPartnerRebid().getSuit().isMajor() &&
                  he.getEvaluatedPoints() >= 15) {
                response = new Bid(4, getPartnerRebid().getSuit(),3);
              }
              if (getPartnerRebid().getSuit().isMinor() &&
                  he.getEvaluatedPoints() >= 16) {
                response = new Bid(5, getPartnerRebid().getSuit(),3);
              }
            }
          }
        }
      }
    }
    else if (getOwnRebid().getSuit().isNoTrump()) {
      if (getPartnerRebid().getSuit().isNoTrump() &&
          getPartnerRebid().getLevel() == 2 &&
          he.getHighCardPoints() >= 15) {
        response = new Bid(3, Strain.Companion.getInstance(), 3);
      }
      if (getPartnerRebid().getSuit().isMajor() &&
          getPartnerRebid().getLevel() == 3 &&
          he.getEvaluatedPoints() >= 15) {
        response = new Bid(4, getPartnerRebid().getSuit(), 3);
      }
      // && binds tighter than ||, so the level-3 test applies only to the response suit. Example:
      // after a 1H opening, partner's 3H rebid at 14 points fails the 15-point test above but
      // yields 4H here.
      if (Objects.equals(getPartnerRebid().getSuit(), getOwnOpening().getSuit()) ||
          Objects.equals(getPartnerRebid().getSuit(), getPartnerResponse().getSuit()) &&
              getPartnerRebid().getLevel() == 3) {
        if (getPartnerRebid().getSuit().isMajor() &&
            he.getEvaluatedPoints() >= 13) {
          response = new Bid(4,getPartnerRebid().getSuit(),3);
        }
        if (getPartnerRebid().getSuit().isMinor() &&
            he.getEvaluatedPoints() >= 16) {
          response = new Bid(5,getPartnerRebid().getSuit(),3);
        }
      }
    }
    // Overrides any earlier result: for 1D, 1S, 2S, 3S with 18 evaluated points the reply is 4S.
    if (getPartnerResponse().getSuit().isMajor() &&
        Objects.equals(getOwnRebid().getSuit(), getPartnerResponse().getSuit()) &&
        Objects.equals(getPartnerRebid().getSuit(), getPartnerResponse().getSuit()) &&
            he.getEvaluatedPoints() >= 18) {
      response = new Bid(4,getPartnerRebid().getSuit(),3);
    }
    // Null means no branch reached its threshold.
    return response;
  }

}
