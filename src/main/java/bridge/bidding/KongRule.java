package bridge.bidding;

import java.util.Objects;

import bidding.Clubs;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator2;
import solrerix.Hand;

public final class KongRule extends AbstractResponseRule {
	public KongRule(Auction a, Hand h) {
		super(a, h);
	}

	@Override
	protected boolean isApplicable() {
		return super.isApplicable() && Objects.equals(this.getPartnerBid().getSuit(),
				Clubs.CONSTANTS.suit())
			&& this.getPartnerBid().getLevel() == 2
			&& Objects.equals(this.getRightBid().getSuit(),
					bidding.Diamonds.CONSTANTS.suit())
			&& this.getRightBid().getLevel() == 2
			&& this.getOpeningBid().getSuit().isStrong()
			&& this.getOpeningBid().getOrder() == 2;
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		HandEvaluator2 evaluator = new HandEvaluator2(this.getHand(),
				this.getOpeningBid());
		if (this.getLeftBid().getSuit().isStrong()) {
			if (this.getOpeningBid().getSuit().isMajor())
				if (evaluator.getEvaluatedPoints() >= 26)
					action = new Bid(4, this.getOpeningBid().getSuit(), 3);

			if (this.getOpeningBid().getSuit().isMinor())
				if (evaluator.getEvaluatedPoints() >= 29)
					action = new Bid(5, this.getOpeningBid().getSuit(), 3);
		} else if (this.getLeftBid().getSuit().isLongSuit())
			if (evaluator.getEvaluatedPoints() >= 23)
				action = new Bid(5, this.getOpeningBid().getSuit(), 3);

		return action;
	}
}
