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

	private Suit mapSuit() {
		Suit result = null;
		if (Objects.equals(this.getOpeningBid().getSuit(),
				bidding.Diamonds.Companion.getInstance())) {
			result = bidding.Hearts.Companion.getInstance();
		} else if (Objects.equals(this.getOpeningBid().getSuit(),
				bidding.Hearts.Companion.getInstance())) {
			result = bidding.Spades.Companion.getInstance();
		}

		return result;
	}

	@Override
	protected boolean isApplicable() {
		return super.isApplicable() && this.getPartnerBid().getLevel() == 2
			&& Objects.equals(this.getPartnerBid().getSuit(), Clubs.Companion.getInstance())
			&& this.getRightBid().getSuit().isSuit()
			&& this.getOpeningBid().getSuit().isSuit();
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		TrumpHandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(),
				this.getOpeningBid());
		if (evaluator.getEvaluatedPoints() >= 22
			&& evaluator.getEvaluatedPoints() <= 23) {
			if (this.mapSuit() != null
				&& this.getHand().countInSuit(this.mapSuit()) >= 3)
				action = new Bid(3, this.mapSuit(), 0);
		} else if (evaluator.getEvaluatedPoints() >= 24
			&& evaluator.getEvaluatedPoints() <= 25) {
			if (this.mapSuit() != null
				&& this.getHand().countInSuit(this.mapSuit()) >= 3)
				action = new Bid(4, this.mapSuit(), 3);
			if (this.getOpeningBid().getSuit().isMinor())
				action = new Bid(5, this.getOpeningBid().getSuit(), 3);
		}
		return action;
	}
}
