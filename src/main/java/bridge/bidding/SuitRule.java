/*
 * Replies to partner's four-level response in the Strain instance, after a one-level opening, by
 * showing the ace count through the choice of a five-level suit.
 */
package bridge.bidding;

import java.util.Objects;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import solrerix.Hand;

public final class SuitRule extends AbstractRebidRule {
	public SuitRule(Auction a, Hand h) {
		super(a, h);
	}

	@Override
	protected boolean isApplicable() {
		return super.isApplicable() && this.getOpeningBid().isOneLevelBid()
			&& this.getPartnerResponse().hasSuit()
			&& this.getPartnerResponse().getLevel() == 4
			&& Objects.equals(this.getPartnerResponse().getSuit(),
					Strain.Companion.getInstance());
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		// The mapping is 0 or 4 aces to Clubs, 1 to Diamonds, 2 to Hearts and 3 to Spades. Zero
		// and four share one reply, so it does not tell them apart. Any other count leaves null.
		switch (this.getHand().countAces()) {
		case 0:
		case 4:
			action = new Bid(5, Clubs.Companion.getInstance(), 0);
		break;
		case 1:
			action = new Bid(5, Diamonds.Companion.getInstance(), 0);
		break;
		case 2:
			action = new Bid(5, Hearts.Companion.getInstance(), 0);
		break;
		case 3:
			action = new Bid(5, Spades.Companion.getInstance(), 0);
		break;
		}
		return action;
	}
}
