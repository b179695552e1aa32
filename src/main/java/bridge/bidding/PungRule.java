package bridge.bidding;

import java.util.Objects;

import bidding.Clubs;
import bidding.Strain;
import bidding2.Auction;
import bidding2.Bid;
import bidding2.HandEvaluator2;
import solrerix.Hand;

public final class PungRule extends AbstractAuctionRule {
	public PungRule(Auction a, Hand h) {
		super(a, h);
	}

	@Override
	protected boolean isApplicable() {
		return super.isApplicable() && this.getOpeningBid().getLevel() == 2
			&& Objects.equals(this.getOpeningBid().getSuit(), Strain.NOTRUMP.suit())
			&& this.getResponseBid().getLevel() == 3
			&& (Objects.equals(this.getResponseBid().getSuit(),
					bidding.Diamonds.CONSTANTS.suit()) || Objects.equals(this
					.getResponseBid().getSuit(), bidding.Hearts.CONSTANTS.suit()));
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		HandEvaluator2 evaluator = new HandEvaluator2(this.getHand(),
				this.getRebid());
		if (this.getRebid().getSuit().isMajor()) {
			if (evaluator.getEvaluatedPoints() >= 6
				&& evaluator.getEvaluatedPoints() <= 11)
				action= new Bid(4, this.getRebid().getSuit(), 3);
			else if (evaluator.getEvaluatedPoints() >= 12)
				action = new Bid(4, Strain.NOTRUMP.suit(), 4);
		} else if (Objects.equals(this.getRebid().getSuit(),
				Strain.NOTRUMP.suit()))
			if (evaluator.getEvaluatedPoints() >= 12)
				action = new Bid(4, Clubs.CONSTANTS.suit(), 4);

		return action;
	}
}
