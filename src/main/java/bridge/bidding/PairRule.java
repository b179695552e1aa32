/*
 * Chooses opener's rebid after a one-level opening and partner's two-level response in the Strain
 * instance. Balanced hands choose by high-card points alone. Unbalanced hands act only with six or
 * more cards in the opened suit, scaling by evaluated points. Otherwise the result is null.
 */
package bridge.bidding;

import java.util.Objects;

import bidding.Clubs;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

public final class PairRule extends AbstractRebidRule {
	public PairRule(Auction a, Hand h) {
		super(a, h);
	}

	@Override
	protected boolean isApplicable() {
		return super.isApplicable() && this.getOpeningBid().isOneLevelBid()
			&& this.getPartnerResponse().hasSuit()
			&& this.getPartnerResponse().getLevel() == 2
			&& Objects.equals(this.getPartnerResponse().getSuit(),
					Strain.Companion.getInstance());
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		HandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(),
				this.getPartnerResponse());
		// For balanced hands, 19 or fewer high-card points give 3 in the Strain instance and 20 or
		// more give 4 Clubs, so every count produces a bid.
		if (evaluator.isBalanced()) {
			if (evaluator.getHighCardPoints() <= 19)
				action = new Bid(3, Strain.Companion.getInstance(), 3);
			else if (evaluator.getHighCardPoints() >= 20)
				action = new Bid(4, Clubs.Companion.getInstance(), 4);
		} else {
			// Fewer than six cards in the opened suit leaves null. Otherwise 15 or fewer points
			// give three of the suit, 16 to 19 go to game (four of a major or five of a minor),
			// and 20 or more give 4 Clubs.
			if (this.getHand().countInSuit(this.getOpeningBid().getSuit().getSuit()) >= 6) {
				if (evaluator.getEvaluatedPoints() <= 15)
					action = new Bid(3, this.getOpeningBid().getSuit(), 0);
				else if (evaluator.getEvaluatedPoints() >= 16
						&& evaluator.getEvaluatedPoints() <= 19) {
					if (this.getOpeningBid().getSuit().isMajor())
						action = new Bid(4, this.getOpeningBid().getSuit(), 3);
					else if (this.getOpeningBid().getSuit().isMinor())
						action = new Bid(5, this.getOpeningBid().getSuit(), 3);
				} else if (evaluator.getEvaluatedPoints() >= 20)
					action = new Bid(4, Clubs.Companion.getInstance(), 4);

			}

		}

		return action;
	}
}
