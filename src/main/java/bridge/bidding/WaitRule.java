/*
 * Responds to partner's one-level Spades opening when the hand has at least 6 evaluated points.
 * isApplicable stores an evaluator in a field that buildAction reads, so buildAction relies on
 * isApplicable having run first. The response starts as a high-card-point ladder in the Strain
 * instance. Spade support, or a five-card suit other than spades, may then replace it.
 */
package bridge.bidding;

import java.util.Objects;

import bidding.Spades;
import bidding.Strain;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

public final class WaitRule extends OpeningBidContext {
	/**
	 * Assigned in isApplicable whenever the inherited check passes, even when the opening is not
	 * one Spade.
	 */
	private TrumpHandEvaluator evaluator;

	public WaitRule(Auction a, Hand h) {
		super(a, h);
	}

	/**
	 * Walks the suits from getAll, skipping spades. It keeps each suit of five or more cards that
	 * isBetter judges better than the current pick, and returns null when none qualifies.
	 */
	private Suit pickBestSuit() {
		Suit result = null;
		Suit[] arr = Suit.Companion.getAll();
		for (Suit s : arr)
			if (!s.equals(Spades.Companion.getInstance())
				&& this.getHand().countInSuit(s) >= 5
				&& this.isBetter(s, result))
				result = s;

		return result;
	}

	/**
	 * A null reference always loses, and a major candidate always wins. A minor wins only when it
	 * is at least as long as the reference. For example, six diamonds replace five hearts, but
	 * five clubs do not replace six diamonds.
	 */
	private boolean isBetter(Suit s, Suit reference) {
		boolean result = false;
		if (reference == null)
			result = true;
		else if (s.isMinor()) {
			if (this.getHand().countInSuit(s) >= this.getHand()
					.countInSuit(reference))
				result = true;
		} else
			result = true;

		return result;
	}

	@Override
	protected boolean isApplicable() {
		boolean result = false;
		if (super.isApplicable()) {
			this.evaluator = new TrumpHandEvaluator(this.getHand(),
					this.getPartnerOpening());
			if (Objects.equals(this.getPartnerOpening().getSuit(), Spades.Companion.getInstance())
				&& this.getPartnerOpening().getLevel() == 1)
				result = this.evaluator.getEvaluatedPoints() >= 6;
		}

		return result;
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		Suit bestSuit = this.pickBestSuit();
		// The ladder runs 6 to 10, 11 to 13, 14 to 16 and 17 or more. Applicability tests
		// evaluated points, not high-card points, so a hand with fewer than 6 high-card points can
		// reach this step and leave null here.
		if (this.evaluator.getHighCardPoints() >= 6
			&& this.evaluator.getHighCardPoints() <= 10)
			action = new Bid(1, Strain.Companion.getInstance(), 0);
		else if (this.evaluator.getHighCardPoints() >= 11
				&& this.evaluator.getHighCardPoints() <= 13)
			action = new Bid(2, Strain.Companion.getInstance(), 2);
		else if (this.evaluator.getHighCardPoints() >= 14
				&& this.evaluator.getHighCardPoints() <= 16)
			action = new Bid(3, Strain.Companion.getInstance(), 0);
		else if (this.evaluator.getHighCardPoints() >= 17)
			action = new Bid(4, Strain.Companion.getInstance(), 4);

		// With three or more spades, 10 or fewer evaluated points bid 2 Spades and 11 to 16 bid 3
		// Spades. 17 or more keep the ladder bid.
		if (this.getHand().countInSuit(Spades.Companion.getInstance()) >= 3) {
			if (this.evaluator.getEvaluatedPoints() <= 10)
				action = new Bid(2, Spades.Companion.getInstance(), 0);
			else if (this.evaluator.getEvaluatedPoints() >= 11
					&& this.evaluator.getEvaluatedPoints() <= 16)
				action = new Bid(3, Spades.Companion.getInstance(), 2);
		} else if (bestSuit != null) {
			// With a best suit, 10 to 16 evaluated points bid two of it and 17 or more bid three.
			// Under 10 the ladder bid is kept.
			if (this.evaluator.getEvaluatedPoints() >= 10
					&& this.evaluator.getEvaluatedPoints() <= 16)
				action = new Bid(2, bestSuit, 0);
			else if (this.evaluator.getEvaluatedPoints() >= 17)
				action = new Bid(3, bestSuit, 1);
		}

		return action;
	}
}
