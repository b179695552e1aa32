package bridge.bidding;

import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;
import java.util.Objects;

/**
 * Response rule that raises the opening bid's suit to game or bids 3NT,
 * depending on the partner, left and right bids.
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
   * Partner and right bids are one-level bids in different suits,
   * and the opening bid has order 2.
   * @return true if rule is applicable
   */
  @Override
  protected boolean isApplicable() {
    return super.isApplicable() &&
        getPartnerBid().isOneLevelBid() &&
        getRightBid().isOneLevelBid() &&
        ( ! Objects.equals(getRightBid().getSuit(), getPartnerBid().getSuit())) &&
        (getOpeningBid().getOrder() == 2);
  }

  // true if the left bid outranks the right bid raised by one level
  private boolean hasUpgrade() {
    Bid upgrade = new Bid(getRightBid().getLevel() + 1,getRightBid().getSuit(),0);
    return getLeftBid().outranks(upgrade);
  }

  private boolean differsFromHandSuits() {
    return ! Objects.equals(getLeftBid().getSuit(), getPartnerBid().getSuit()) &&
        ! Objects.equals(getLeftBid().getSuit(), getRightBid().getSuit());
  }

  /**
   * Find and return the best bid for the given hand and context.
   * @return the best bid according to this rule, or null if none found
   */
  @Override
  protected Bid buildAction() {
    HandEvaluator he = new TrumpHandEvaluator(getHand(), getOpeningBid());
    Bid response = null;
    if (getLeftBid().getSuit().isSuit()) {
      if (differsFromHandSuits()) {
        if (getLeftBid().getLevel() == 1) {
          if (getOpeningBid().getSuit().isSuit()) {
            if (getOpeningBid().getSuit().isMajor() &&
                he.getEvaluatedPoints() >= 15) {
              response = new Bid(4,getOpeningBid().getSuit(),3);
            }
            if (getOpeningBid().getSuit().isMinor() &&
                he.getEvaluatedPoints() >= 18) {
              response = new Bid(5,getOpeningBid().getSuit(),3);
            }
          }
          else if (getOpeningBid().getSuit().isNoTrump() &&
                   he.getHighCardPoints() >= 15) {
            response = new Bid(3,Strain.Companion.getInstance(),3);
          }
        }
        else if (getLeftBid().getLevel() == 2) {
          if (Objects.equals(getOpeningBid().getSuit(), getRightBid().getSuit())) {
            if (getOpeningBid().getSuit().isMajor() &&
                he.getEvaluatedPoints() >= 15) {
              response = new Bid(4,getOpeningBid().getSuit(), 3);
            }
            if (getOpeningBid().getSuit().isMinor() &&
                he.getEvaluatedPoints() >= 18) {
              response = new Bid(5,getOpeningBid().getSuit(), 3);
            }
          }
          else if (getOpeningBid().getSuit().isNoTrump()) {
            if (he.getHighCardPoints() >= 16) {
              response = new Bid(3,Strain.Companion.getInstance(),3);
            }
          }
          else {
            if (Objects.equals(getOpeningBid().getSuit(), getLeftBid().getSuit())) {
              if (getOpeningBid().getSuit().isMajor() &&
                  he.getEvaluatedPoints() >= 16) {
                response = new Bid(4, getOpeningBid().getSuit(),3);
              }
              if (getOpeningBid().getSuit().isMinor() &&
                  he.getEvaluatedPoints() >= 16) {
                response = new Bid(5, getOpeningBid().getSuit(),3);
              }
            }
          }
        }
        else if (hasUpgrade()) {
          if (getOpeningBid().getSuit().isMajor() &&
              he.getEvaluatedPoints() >= 16) {
            response = new Bid(4,getOpeningBid().getSuit(),3);
          }
          if (getOpeningBid().getSuit().isMinor() &&
              he.getEvaluatedPoints() >= 19) {
            response = new Bid(5,getOpeningBid().getSuit(),3);
          }
        }
      }
      else {
        if (Objects.equals(getLeftBid().getSuit(), getPartnerBid().getSuit())) {
          if (Objects.equals(getOpeningBid().getSuit(), getRightBid().getSuit())) {
            if (getOpeningBid().getSuit().isMajor() &&
                he.getEvaluatedPoints() >= 15) {
              response = new Bid(4,getOpeningBid().getSuit(), 3);
            }
            if (getOpeningBid().getSuit().isMinor() &&
                he.getEvaluatedPoints() >= 18) {
              response = new Bid(5,getOpeningBid().getSuit(), 3);
            }
          }
          else if (getOpeningBid().getSuit().isNoTrump()) {
            if (he.getHighCardPoints() >= 16) {
              response = new Bid(3,Strain.Companion.getInstance(),3);
            }
          }
          else {
            if (Objects.equals(getOpeningBid().getSuit(), getPartnerBid().getSuit())) {
              if (getOpeningBid().getSuit().isMajor() &&
                  he.getEvaluatedPoints() >= 15) {
                response = new Bid(4, getOpeningBid().getSuit(),3);
              }
              if (getOpeningBid().getSuit().isMinor() &&
                  he.getEvaluatedPoints() >= 16) {
                response = new Bid(5, getOpeningBid().getSuit(),3);
              }
            }
          }
        }
      }
    }
    else if (getLeftBid().getSuit().isNoTrump()) {
      if (getOpeningBid().getSuit().isNoTrump() &&
          getOpeningBid().getLevel() == 2 &&
          he.getHighCardPoints() >= 15) {
        response = new Bid(3, Strain.Companion.getInstance(), 3);
      }
      if (getOpeningBid().getSuit().isMajor() &&
          getOpeningBid().getLevel() == 3 &&
          he.getEvaluatedPoints() >= 15) {
        response = new Bid(4, getOpeningBid().getSuit(), 3);
      }
      if (Objects.equals(getOpeningBid().getSuit(), getPartnerBid().getSuit()) ||
          Objects.equals(getOpeningBid().getSuit(), getRightBid().getSuit()) &&
              getOpeningBid().getLevel() == 3) {
        if (getOpeningBid().getSuit().isMajor() &&
            he.getEvaluatedPoints() >= 13) {
          response = new Bid(4,getOpeningBid().getSuit(),3);
        }
        if (getOpeningBid().getSuit().isMinor() &&
            he.getEvaluatedPoints() >= 16) {
          response = new Bid(5,getOpeningBid().getSuit(),3);
        }
      }
    }
    if (getRightBid().getSuit().isMajor() &&
        Objects.equals(getLeftBid().getSuit(), getRightBid().getSuit()) &&
        Objects.equals(getOpeningBid().getSuit(), getRightBid().getSuit()) &&
            he.getEvaluatedPoints() >= 18) {
      response = new Bid(4,getOpeningBid().getSuit(),3);
    }
    return response;
  }

}
