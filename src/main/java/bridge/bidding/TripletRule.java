/*
 * Picks the next bid after a two-level opening in the Strain instance and a 3 Clubs response,
 * based on partner's rebid. Without four-card support for a major rebid, a high-card-point ladder
 * in the Strain instance applies, and a long minor may replace it. With that support, evaluated
 * points choose between game in the major and 4 in the Strain instance.
 */
package bridge.bidding;

import java.util.Objects;

import bidding.Clubs;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

public final class TripletRule extends AbstractAuctionRule {
	public TripletRule(Auction a, Hand h) {
		super(a, h);
	}

	/**
	 * Returns partner's rebid suit when it is a major and the hand holds four or more cards in it.
	 * Otherwise it returns null.
	 */
	private Suit findMajorFit() {
		if (!this.getPartnerRebid().getSuit().isMajor()
				|| this.getHand().countInSuit(this.getPartnerRebid().getSuit().getSuit()) < 4)
			return null;
		return this.getPartnerRebid().getSuit().getSuit();
	}

	@Override
	protected boolean isApplicable() {
		return super.isApplicable() && this.getOpeningBid().getLevel() == 2
			&& Objects.equals(this.getOpeningBid().getSuit(), Strain.Companion.getInstance())
			&& Objects.equals(this.getResponseBid().getSuit(), Clubs.Companion.getInstance())
			&& this.getResponseBid().getLevel() == 3;
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		HandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(),
				this.getPartnerRebid());
		// With no fit, 4 to 11 high-card points bid 3 in the Strain instance and 12 or more bid 4.
		// Below 4 the result is null.
		if (this.findMajorFit() == null) {
			if (evaluator.getHighCardPoints() >= 4
				&& evaluator.getHighCardPoints() <= 11)
				action = new Bid(3, Strain.Companion.getInstance(), 3);
			else if (evaluator.getHighCardPoints() >= 12)
				action = new Bid(4, Strain.Companion.getInstance(), 4);
		}

		// findMajorFit only reads state, so each call gives the same answer. With a fit, 4 to 11
		// evaluated points bid four of the major and 12 or more bid 4 in the Strain instance.
		// Without one, a longest suit that is a minor of six or more cards replaces the ladder
		// bid: 4 to 8 points bid four of it, 9 to 11 bid five, and higher counts keep the ladder
		// bid.
		if (this.findMajorFit() != null) {
			if (evaluator.getEvaluatedPoints() >= 4
				&& evaluator.getEvaluatedPoints() <= 11)
				action = new Bid(4, this.findMajorFit(), 3);
			else if (evaluator.getEvaluatedPoints() >= 12)
				action = new Bid(4, Strain.Companion.getInstance(), 4);
		} else if (this.getHand().getLongestSuitLength() >= 6
				&& this.getHand().getLongestSuit().isMinor())
			if (evaluator.getEvaluatedPoints() >= 4
				&& evaluator.getEvaluatedPoints() <= 8)
				action = new Bid(4, this.getHand().getLongestSuit(), 2);
			else if (evaluator.getEvaluatedPoints() >= 9
					&& evaluator.getEvaluatedPoints() <= 11)
				action = new Bid(5, this.getHand().getLongestSuit(), 3);

		return action;
	}
}
