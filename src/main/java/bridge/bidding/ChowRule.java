/*
 * Chooses a response when the opening is a one-level bid in the Strain instance and the opponents
 * overcall in a real suit. isApplicable adds these auction checks to the inherited ones.
 * buildAction first sets a bid from high-card points alone, then lets later branches replace it: a
 * double, a four-card major, a five-card major or a six-card minor. The private helpers search the
 * hand for suits other than the overcall suit and work out the lowest level at which such a suit
 * can be shown.
 */
package bridge.bidding;

import java.util.Objects;

import bidding.Hearts;
import bidding.Spades;
import bidding.Suit;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.DoubleBid;
import bidding2.HandEvaluator;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

public final class ChowRule extends CopingInterference {
	public ChowRule(Auction a, Hand h) {
		super(a, h);
	}

	/**
	 * Scans suits in Suit.Companion.getAll order and returns the first major with five or more
	 * cards that is not the overcall suit, or null when there is none.
	 */
	private Suit findFiveCardMajor() {
		Suit overcallSuit = this.getOvercallBid().getSuit().getSuit();
		for (Suit s : Suit.Companion.getAll()) {
			if (s.isMajor() && !s.equals(overcallSuit)
				&& this.getHand().countInSuit(s) >= 5)
				return s;
		}

		return null;
	}

	/**
	 * Same scan as findFiveCardMajor, but for minors of six or more cards outside the overcall
	 * suit.
	 */
	private Suit findSixCardMinor() {
		Suit overcallSuit = this.getOvercallBid().getSuit().getSuit();
		for (Suit s : Suit.Companion.getAll()) {
			if (s.isMinor() && !s.equals(overcallSuit)
				&& this.getHand().countInSuit(s) >= 6)
				return s;
		}

		return null;
	}

	/**
	 * Tries the overcall's own level first and otherwise goes exactly one level higher, never
	 * further. For example, with a two-level overcall it returns 2 if the auction accepts a
	 * two-level bid in s, otherwise 3.
	 */
	private int lowestLevelForSuit(Suit s) {
		int level;
		if (this.getAuction().isValidBid(
				new Bid(this.getOvercallBid().getLevel(), s, 0)))
			level = this.getOvercallBid().getLevel();
		else
			level = this.getOvercallBid().getLevel() + 1;

		return level;
	}

	@Override
	protected boolean isApplicable() {
		return super.isApplicable() && this.getOpeningBid().getLevel() == 1
			&& Objects.equals(this.getOpeningBid().getSuit(),
					Strain.Companion.getInstance()) && this.getOvercallBid().hasSuit()
			&& this.getOvercallBid().getSuit().isSuit();
	}

	@Override
	protected Bid buildAction() {
		// Stays null when no branch matches, for example with fewer than 6 high-card points and no
		// suit feature.
		Bid action = null;
		HandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(),
				this.getOpeningBid());
		Suit overcallSuit = this.getOvercallBid().getSuit().getSuit();
		// High-card points give a default of level 2 for 6 to 10 and level 3 for 11 or more. Below
		// 6, the action stays null unless a later branch sets it.
		if (evaluator.getHighCardPoints() >= 6
			&& evaluator.getHighCardPoints() <= 10)
			action = new Bid(2, Strain.Companion.getInstance(), 0);
		else if (evaluator.getHighCardPoints() >= 11)
			action = new Bid(3, Strain.Companion.getInstance(), 3);

		// The branches below overwrite the point-count bid, so their order sets priority. Four
		// cards in the overcall suit with 8 evaluated points doubles before any major is
		// considered. In the four-card-major branch, fewer than 8 evaluated points leave the
		// earlier bid in place.
		if (this.getHand().countInSuit(overcallSuit) >= 4
			&& evaluator.getEvaluatedPoints() >= 8)
			action = new DoubleBid(0);
		else if ((this.getHand().countInSuit(Spades.Companion.getInstance()) >= 4
				&& !Objects.equals(overcallSuit, Spades.Companion.getInstance()))
				|| (this.getHand().countInSuit(Hearts.Companion.getInstance()) >= 4
				&& !Objects.equals(overcallSuit, Hearts.Companion.getInstance()))) {
			// a four-card major other than the overcall suit
			if (evaluator.getEvaluatedPoints() >= 8)
				action = new Bid(3, overcallSuit, 1);
		} else if (this.findFiveCardMajor() != null) {
			// Outside the 6 to 10 and 11-plus ranges, the bid from the high-card step is kept.
			if (evaluator.getEvaluatedPoints() >= 6
				&& evaluator.getEvaluatedPoints() <= 10)
				action = new Bid(this.lowestLevelForSuit(this.findFiveCardMajor()),
						this.findFiveCardMajor(), 0);
			else if (evaluator.getEvaluatedPoints() >= 11)
				action = new Bid(4, this.findFiveCardMajor(), 3);
		} else if (this.findSixCardMinor() != null) {
			if (evaluator.getEvaluatedPoints() >= 6
				&& evaluator.getEvaluatedPoints() <= 10)
				action = new Bid(this.lowestLevelForSuit(this.findSixCardMinor()),
						this.findSixCardMinor(), 0);
			else if (evaluator.getEvaluatedPoints() >= 11)
				action = new Bid(5, this.findSixCardMinor(), 1);
		}

		return action;
	}
}
