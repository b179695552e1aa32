package bidding;

import bidding2.Auction;
import auction.Call;
import solrerix.Hand;
import java.util.Objects;
import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.NoTrump;
import bidding.Spades;

public final class StaymanResponse extends TwoCallStrategy {
    public StaymanResponse(Auction auction, Hand hand) {
        super(auction, hand);
    }

    @Override
    protected boolean isCompatible() {
        return super.isCompatible() && getFirstCall().getLevel() == 1
                && Objects.equals(getFirstCall().getStrain(), NoTrump.Companion.getInstance())
                && getLastCall().isBid() && getLastCall().getLevel() == 2
                && Objects.equals(getLastCall().getStrain(), Clubs.Companion.getInstance());
    }

    @Override
    protected Call suggestCall() {
        Call call;
        if (getHand().getSuitLength(Hearts.Companion.getInstance()) >= 4) {
            call = new Call(2, Hearts.Companion.getInstance(), 0);
        } else {
            call = getHand().getSuitLength(Spades.Companion.getInstance()) >= 4
                    ? new Call(2, Spades.Companion.getInstance(), 0)
                    : new Call(2, Diamonds.Companion.getInstance(), 0);
        }
        return call;
    }
}
