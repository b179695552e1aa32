/*
 * Picks a continuation after the own 2 Clubs opening, when partner's response and rebid are both
 * suits. Evaluated points, measured against partner's rebid, select a band. With 22 to 23 the rule
 * bids three of the suit just above partner's rebid. With 24 to 25 it bids four of that suit, or
 * five of partner's minor.
 */
package bridge.bidding;

import java.util.Objects;

import bidding.Clubs;
import bidding.Suit;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

public final class MeldRule extends AbstractResponseRule {
	public MeldRule(Auction a, Hand h) {
		super(a, h);
	}

	/**
	 * Maps only Diamonds to Hearts and Hearts to Spades. Any other rebid suit gives null, which
	 * switches off the next-suit branches below.
	 */
	private Suit suitAbovePartnerRebid() {
		Suit result = null;
		if (Objects.equals(this.getPartnerRebid().getSuit(),
				bidding.Diamonds.Companion.getInstance())) {
			result = bidding.Hearts.Companion.getInstance();
		} else if (Objects.equals(this.getPartnerRebid().getSuit(),
				bidding.Hearts.Companion.getInstance())) {
			result = bidding.Spades.Companion.getInstance();
		}

		return result;
	}

	@Override
	protected boolean isApplicable() {
		return super.isApplicable() && this.getOwnOpening().getLevel() == 2
			&& Objects.equals(this.getOwnOpening().getSuit(), Clubs.Companion.getInstance())
			&& this.getPartnerResponse().getSuit().isSuit()
			&& this.getPartnerRebid().getSuit().isSuit();
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		TrumpHandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(),
				this.getPartnerRebid());
		// Counts below 22 or above 25 match neither band, so the result is null.
		if (evaluator.getEvaluatedPoints() >= 22
			&& evaluator.getEvaluatedPoints() <= 23) {
			if (this.suitAbovePartnerRebid() != null
				&& this.getHand().countInSuit(this.suitAbovePartnerRebid()) >= 3)
				action = new Bid(3, this.suitAbovePartnerRebid(), 0);
		} else if (evaluator.getEvaluatedPoints() >= 24
			&& evaluator.getEvaluatedPoints() <= 25) {
			if (this.suitAbovePartnerRebid() != null
				&& this.getHand().countInSuit(this.suitAbovePartnerRebid()) >= 3)
				action = new Bid(4, this.suitAbovePartnerRebid(), 3);
			// Runs after the next-suit check, so a minor rebid overwrites a bid made there. For
			// example, if partner rebids Diamonds and the hand has 24 points and three hearts, the
			// rule first sets 4 Hearts, then replaces it with 5 Diamonds.
			if (this.getPartnerRebid().getSuit().isMinor())
				action = new Bid(5, this.getPartnerRebid().getSuit(), 3);
		}
		return action;
	}
}
