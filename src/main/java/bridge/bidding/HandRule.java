/*
 * Chooses a response after a one-level opening that the opponents overcalled in the Strain
 * instance. The rule applies only with at least 6 evaluated points. isApplicable stores an
 * evaluator in a field, while buildAction builds its own fresh one. With enough strength a double
 * is the default, and support for a major opening, a long suit or a minor-opening raise replace
 * it.
 */
package bridge.bidding;

import bidding.Suit;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.DoubleBid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

public final class HandRule extends CopingInterference {
	/**
	 * Assigned only inside isApplicable, after the overcall checks pass. buildAction does not read
	 * it.
	 */
	private TrumpHandEvaluator evaluator;

	public HandRule(Auction a, Hand h) {
		super(a, h);
	}

	/**
	 * The loop keeps overwriting result, so it returns the last qualifying suit in getAll order,
	 * not the first. A suit qualifies with six or more cards, or with exactly five when
	 * hasSequenceHonors holds, and it must not equal the opening's strain.
	 */
	private Suit pickLongSuit() {
		Suit result = null;
		for (Suit s : Suit.Companion.getAll())
			if (!s.equals(this.getOpeningBid().getSuit())
				&& (this.getHand().countInSuit(s) >= 6 || this.getHand()
						.countInSuit(s) == 5 && this.getHand()
						.hasSequenceHonors(s)))
				result = s;

		return result;
	}

	@Override
	protected boolean isApplicable() {
		boolean result = false;
		if (super.isApplicable() && this.getOpeningBid().isOneLevelBid()
			&& this.getOvercallBid().hasSuit() && this.getOvercallBid().getSuit() != null
			&& this.getOvercallBid().getSuit().equals(Strain.Companion.getInstance())) {
			this.evaluator = new TrumpHandEvaluator(this.getHand(), this.getOpeningBid());
			result = this.evaluator.getEvaluatedPoints() >= 6;
		}

		return result;
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		TrumpHandEvaluator handEvaluator = new TrumpHandEvaluator(this.getHand(),
				this.getOpeningBid());
		// 10 high-card points or 11 evaluated points set a double, which the branches below may
		// replace.
		if (handEvaluator.getHighCardPoints() >= 10
			|| handEvaluator.getEvaluatedPoints() >= 11)
			action = new DoubleBid(0);

		// With three-card support for a major opening, the two point tests cover every value, so
		// any earlier double is always replaced here.
		if (this.getOpeningBid().getSuit() != null
			&& this.getOpeningBid().getSuit().isMajor()
			&& this.getHand().countInSuit(this.getOpeningBid().getSuit().getSuit()) >= 3) {
			if (handEvaluator.getEvaluatedPoints() <= 10)
				action = new Bid(2, this.getOpeningBid().getSuit(), 0);
			else if (handEvaluator.getEvaluatedPoints() >= 11)
				action = new Bid(3, this.getOpeningBid().getSuit(), 2);
		} else if (this.pickLongSuit() != null)
			action = new Bid(2, this.pickLongSuit(), 0);
		else if (this.getOpeningBid().getSuit().isMinor()
				&& (this.getHand().countInSuit(this.getOpeningBid().getSuit().getSuit()) >= 5
				|| this.getHand().isFourCardHigh(this.getOpeningBid().getSuit().getSuit())))
			action = new Bid(2, this.getOpeningBid().getSuit(), 0);

		return action;
	}
}
