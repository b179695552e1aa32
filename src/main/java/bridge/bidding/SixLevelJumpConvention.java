package bridge.bidding;

import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;

public final class SixLevelJumpConvention
        extends MultiBidContext {

    public SixLevelJumpConvention(Auction a, Hand h) {
        super(a, h);
    }

    @Override
    protected boolean isApplicable() {
        if (super.isApplicable()
                && getOwnBidThreeBack().isOneLevelBid()
                && getOpponentBidThreeBack().hasSuit()
                && z3.f_2.a(getOpponentBidThreeBack().getSuit(), getOwnBidThreeBack().getSuit())
                && getOpponentBidThreeBack().getLevel() == 3
                && getOpponentBidTwoBack().hasSuit()
                && getOpponentBidTwoBack().getLevel() == 4
                && z3.f_2.a(getOpponentBidTwoBack().getSuit(), Strain.Companion.getInstance())
                && getOpponentBidOneBack().hasSuit()
                && getOpponentBidOneBack().getLevel() == 5
                && z3.f_2.a(getOpponentBidOneBack().getSuit(), Strain.Companion.getInstance())
                && !z3.f_2.a(getLastBid().getSuit(), getOwnBidThreeBack().getSuit())) {
            return true;
        }
        return false;
    }

    @Override
    protected Bid buildAction() {
        Bid b = new Bid(6, Strain.Companion.getInstance(), 0);
        return b;
    }
}
