/*
 * Settles the contract at the six or seven level after a Strain opening, a Diamonds or Hearts
 * response, a Hearts or Spades rebid by opener, four Strain and then five Strain by responder, and
 * a major answer from opener. The kings shown by that answer plus this hand's kings pick the
 * level. Three kings aim at six in opener's rebid suit and four kings at seven in it.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding.SuitHolding;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.PassBid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class SlamAskRule extends MultiBidContext{
    public SlamAskRule(Auction auction, Hand hand) {

        super(auction, hand);
        Intrinsics.checkNotNullParameter(auction, "a");
        Intrinsics.checkNotNullParameter(hand, "h");

    }

    // Kings held by the partnership: this hand's plus those shown by the opener's answer.
    private int countPartnershipKings(){
        int kings = getHand().countKings();
        if (Intrinsics.areEqual(getOpenerFourthBid().getSuit(), Clubs.Companion.getInstance())){
            // A Clubs answer means zero or four kings: with none in hand the total is 4, otherwise
            // this hand's own count stands.
            kings = getHand().countKings() != 0 ? getHand().countKings() : 4;

        } if (Intrinsics.areEqual(getOpenerFourthBid().getSuit(), Diamonds.Companion.getInstance())){
            kings = getHand().countKings() + 1;

        } if (Intrinsics.areEqual(getOpenerFourthBid().getSuit(), Hearts.Companion.getInstance())){
            kings = getHand().countKings() + 2;

        } if (Intrinsics.areEqual(getOpenerFourthBid().getSuit(), Spades.Companion.getInstance())){
            // For example, a Spades answer with no kings in hand totals 3, which leads to the
            // six-level path.
            kings = getHand().countKings() + 3;

        }
        return kings;


    }
    @Override
    protected boolean isApplicable(){
        if (!super.isApplicable()) return false;
        if (!Intrinsics.areEqual(getOpeningBid().getSuit(), Strain.Companion.getInstance())) return false;
        if (!Intrinsics.areEqual(getFirstResponse().getSuit(), Diamonds.Companion.getInstance())) {
            if (!Intrinsics.areEqual(getFirstResponse().getSuit(), Hearts.Companion.getInstance())) return false;
        }
        if (!Intrinsics.areEqual(getOpenerRebid().getSuit(), Hearts.Companion.getInstance())) {
            if (!Intrinsics.areEqual(getOpenerRebid().getSuit(), Spades.Companion.getInstance())) return false;
        }
        if (getResponderRebid().getLevel() != 4) return false;
        if (!Intrinsics.areEqual(getResponderRebid().getSuit(), Strain.Companion.getInstance())) return false;
        if (getResponderThirdBid().getLevel() != 5) return false;
        if (!Intrinsics.areEqual(getResponderThirdBid().getSuit(), Strain.Companion.getInstance())) return false;
        SuitHolding openerFourthBidSuit = getOpenerFourthBid().getSuit();
        Intrinsics.checkNotNull(openerFourthBidSuit);
        // The opener's fourth bid must be a major, and checkNotNull throws if it has no suit
        // holding.
        return openerFourthBidSuit.isMajor();

    }
    @Override
    protected Bid buildAction(){
        Bid action = null;
        if (countPartnershipKings() == 3){
            // Six in opener's rebid suit is used only if the auction accepts it; otherwise the bid
            // is six Strain.
            if (this.getAuction().isValidBid(new Bid(6, getOpenerRebid().getSuit(), 0))){
                action = new Bid(6, getOpenerRebid().getSuit(), 0);
                // If opener's fourth bid already equals that six-level contract, this hand passes
                // instead of repeating it.
                if (getOpenerFourthBid().equals(new Bid(6, getOpenerRebid().getSuit(), 0))){
                    action = new PassBid();
                    return action;
                }
                return action;
            } else{
                action = new Bid(6, Strain.Companion.getInstance(), 0);
            }
            return action;
        } else {
            if (countPartnershipKings() == 4) {
                // Four kings give seven in opener's rebid suit, and any other total returns null.
                return new Bid(7, getOpenerRebid().getSuit(), 0);
            }
            return action;
        }
    }
}
