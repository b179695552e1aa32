/*
 * Answers partner's four-level clubs rebid, made after our one-level opening and partner's Strain
 * response. The answer shows this hand's ace count through the suit of a four-level reply. The
 * mapping is fixed in buildAction; isApplicable only adds these checks to the inherited ones.
 */
package bridge.bidding;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Strain;
import bidding.Spades;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public final class NoTrumpResponseRule extends AbstractAuctionRule {
    public NoTrumpResponseRule(Auction a, Hand h) {
        super(a, h);
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(h, "h");
    }

    @Override
    protected boolean isApplicable() {
        return super.isApplicable()
                && this.getOpeningBid().isOneLevelBid()
                && Intrinsics.areEqual(this.getResponseBid().getSuit(), Strain.Companion.getInstance())
                && Intrinsics.areEqual(this.getPartnerRebid().getSuit(), Clubs.Companion.getInstance())
                && this.getPartnerRebid().getLevel() == 4;
    }

    @Override
    protected Bid buildAction() {
        // 0 or 4 aces both give 4 diamonds, 1 gives 4 hearts, 2 gives 4 spades and 3 gives 4 of
        // Strain; any other count returns null. E.g. a hand with two aces returns 4 spades.
        return getHand().countAces() != 0 && getHand().countAces() != 4 ?
        getHand().countAces() == 1 ?
                new Bid(4, Hearts.Companion.getInstance(), 0) :
                getHand().countAces() == 2 ?
                        new Bid(4, Spades.Companion.getInstance(), 0) :
                        getHand().countAces() == 3 ?
                                new Bid(4, Strain.Companion.getInstance(), 0) :
                                null :
                new Bid(4, Diamonds.Companion.getInstance(), 0);
    }
}
