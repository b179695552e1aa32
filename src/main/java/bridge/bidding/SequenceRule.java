/*
 * Responds to partner's one-level opening in the Strain instance. buildAction first sets a bid
 * from a high-card-point ladder, then a major-suit or long-minor pattern may replace it. Two
 * helpers choose the longer major and the longer minor, which drive those replacements.
 */
package bridge.bidding;

import java.util.Objects;

import bidding.Clubs;
import bidding.Spades;
import bidding.Suit;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator;
import bidding2.PassBid;
import solrerix.Hand;

public final class SequenceRule extends OpeningBidContext {
	public SequenceRule(Auction a, Hand h) {
		super(a, h);
	}

	/**
	 * Ties go to Spades: with four of each major, Spades is returned.
	 */
	private Suit pickLongerMajor() {
		int counts = this.getHand().countInSuit(Spades.Companion.getInstance());
		int counth = this.getHand().countInSuit(
				bidding.Hearts.Companion.getInstance());
		Suit longer = Spades.Companion.getInstance();
		if (counts < counth)
			longer = bidding.Hearts.Companion.getInstance();

		return longer;
	}

	/**
	 * Ties go to Diamonds. Clubs is chosen only when strictly longer.
	 */
	private Suit pickLongerMinor() {
		int countd = this.getHand().countInSuit(
				bidding.Diamonds.Companion.getInstance());
		int countc = this.getHand().countInSuit(Clubs.Companion.getInstance());
		Suit longer = bidding.Diamonds.Companion.getInstance();
		if (countd < countc)
			longer = Clubs.Companion.getInstance();

		return longer;
	}

	@Override
	protected boolean isApplicable() {
		return super.isApplicable() && this.getPartnerOpening().getLevel() == 1
			&& Objects.equals(this.getPartnerOpening().getSuit(),
					Strain.Companion.getInstance());
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		HandEvaluator evaluator = new HandEvaluator(this.getHand());
		Suit longerMajor = this.pickLongerMajor();
		Suit longerMinor = this.pickLongerMinor();
		// The ladder covers every count: up to 7 passes, 8 to 9 bid two, 10 to 15 bid three, 16 to
		// 17 bid four (all in the Strain instance), and 18 or more bid 4 Clubs.
		if (evaluator.getHighCardPoints() <= 7)
			action = new PassBid();
		else if (evaluator.getHighCardPoints() >= 8
			&& evaluator.getHighCardPoints() <= 9)
			action = new Bid(2, Strain.Companion.getInstance(), 0);
		else if (evaluator.getHighCardPoints() >= 10
			&& evaluator.getHighCardPoints() <= 15)
			action = new Bid(3, Strain.Companion.getInstance(), 0);
		else if (evaluator.getHighCardPoints() >= 16
				&& evaluator.getHighCardPoints() <= 17)
			action = new Bid(4, Strain.Companion.getInstance(), 0);
		else if (evaluator.getHighCardPoints() >= 18)
			action = new Bid(4, Clubs.Companion.getInstance(), 4);

		// Exactly four cards in the longer major, with 8 evaluated points and an unbalanced hand,
		// replace the ladder bid with 2 Clubs.
		if (this.getHand().countInSuit(longerMajor) == 4
			&& evaluator.getEvaluatedPoints() >= 8
			&& this.getHand().isUnbalanced())
			action = new Bid(2, Clubs.Companion.getInstance(), 1);
		else if (this.getHand().countInSuit(longerMajor) >= 5)
			action = !longerMajor.equals(bidding.Hearts.Companion.getInstance()) ? new Bid(
					2, bidding.Hearts.Companion.getInstance(), 1) : new Bid(2,
					bidding.Diamonds.Companion.getInstance(), 1);
		else if (this.getHand().countInSuit(longerMinor) >= 6)
			if (evaluator.getEvaluatedPoints() >= 8
				&& evaluator.getEvaluatedPoints() <= 10)
				action = new Bid(3, longerMinor, 0);
			else if (evaluator.getEvaluatedPoints() >= 11
					&& evaluator.getEvaluatedPoints() <= 13)
				action = new Bid(4, longerMinor, 2);
			else if (evaluator.getEvaluatedPoints() >= 14
					&& evaluator.getEvaluatedPoints() <= 16)
				action = new Bid(5, longerMinor, 3);

		return action;
	}
}
