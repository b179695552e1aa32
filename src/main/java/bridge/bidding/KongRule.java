package bridge.bidding;

import java.util.Objects;

import bidding.Clubs;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.TrumpHandEvaluator;
import solrerix.Hand;

public final class KongRule extends AbstractResponseRule {
	public KongRule(Auction a, Hand h) {
		super(a, h);
	}

	@Override
	protected boolean isApplicable() {
		return super.isApplicable() && Objects.equals(this.getPartnerBid().getSuit(),
				Clubs.Companion.getInstance())
			&& this.getPartnerBid().getLevel() == 2
			&& Objects.equals(this.getRightBid().getSuit(),
					bidding.Diamonds.Companion.getInstance())
			&& this.getRightBid().getLevel() == 2
			&& this.getOpeningBid().getSuit().isSuit()
			&& this.getOpeningBid().getOrder() == 2;
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		TrumpHandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(),
				this.getOpeningBid());
		if (this.getLeftBid().getSuit().isSuit()) {
			if (this.getOpeningBid().getSuit().isMajor())
				if (evaluator.getEvaluatedPoints() >= 26)
					action = new Bid(4, this.getOpeningBid().getSuit(), 3);

			if (this.getOpeningBid().getSuit().isMinor())
				if (evaluator.getEvaluatedPoints() >= 29)
					action = new Bid(5, this.getOpeningBid().getSuit(), 3);
		} else if (this.getLeftBid().getSuit().isSuit())
			if (evaluator.getEvaluatedPoints() >= 23)
				action = new Bid(5, this.getOpeningBid().getSuit(), 3);

		return action;
	}
}
