/*
 * Picks the next bid after a two-level opening in the Strain instance and a three-level response
 * in Diamonds or Hearts, based on partner's rebid. After a major rebid, 6 to 11 evaluated points
 * raise to four of that major and 12 or more bid 4 in the Strain instance. After a rebid in the
 * Strain instance, only 12 or more points act, with 4 Clubs. Every other case returns null.
 */
package bridge.bidding;

import java.util.Objects;

import bidding.Clubs;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

public final class PungRule extends AbstractAuctionRule {
	public PungRule(Auction a, Hand h) {
		super(a, h);
	}

	@Override
	protected boolean isApplicable() {
		return super.isApplicable() && this.getOpeningBid().getLevel() == 2
			&& Objects.equals(this.getOpeningBid().getSuit(), Strain.Companion.getInstance())
			&& this.getResponseBid().getLevel() == 3
			&& (Objects.equals(this.getResponseBid().getSuit(),
					bidding.Diamonds.Companion.getInstance()) || Objects.equals(this
					.getResponseBid().getSuit(), bidding.Hearts.Companion.getInstance()));
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		// Points are evaluated against partner's rebid. Below 6 after a major rebid, the result
		// stays null.
		TrumpHandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(),
				this.getPartnerRebid());
		if (this.getPartnerRebid().getSuit().isMajor()) {
			if (evaluator.getEvaluatedPoints() >= 6
				&& evaluator.getEvaluatedPoints() <= 11)
				action= new Bid(4, this.getPartnerRebid().getSuit(), 3);
			else if (evaluator.getEvaluatedPoints() >= 12)
				action = new Bid(4, Strain.Companion.getInstance(), 4);
		} else if (Objects.equals(this.getPartnerRebid().getSuit(),
				Strain.Companion.getInstance()))
			if (evaluator.getEvaluatedPoints() >= 12)
				action = new Bid(4, Clubs.Companion.getInstance(), 4);

		return action;
	}
}
