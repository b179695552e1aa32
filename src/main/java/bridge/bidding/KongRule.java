/*
 * Picks a continuation when the own opening was 2 Clubs, partner responded 2 Diamonds and
 * partner's rebid is a suit whose getOrder is 2. The hand is evaluated against partner's rebid,
 * and the rule jumps to game in that suit only when the count is high enough: 26 evaluated points
 * for a major (four level) or 29 for a minor (five level). Otherwise it returns null.
 */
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
		return super.isApplicable() && Objects.equals(this.getOwnOpening().getSuit(),
				Clubs.Companion.getInstance())
			&& this.getOwnOpening().getLevel() == 2
			&& Objects.equals(this.getPartnerResponse().getSuit(),
					bidding.Diamonds.Companion.getInstance())
			&& this.getPartnerResponse().getLevel() == 2
			&& this.getPartnerRebid().getSuit().isSuit()
			&& this.getPartnerRebid().getOrder() == 2;
	}

	@Override
	protected Bid buildAction() {
		Bid action = null;
		TrumpHandEvaluator evaluator = new TrumpHandEvaluator(this.getHand(),
				this.getPartnerRebid());
		// Only when the own rebid is a suit. The major and minor tests are separate ifs, and a
		// count below the threshold leaves the action null.
		if (this.getOwnRebid().getSuit().isSuit()) {
			if (this.getPartnerRebid().getSuit().isMajor())
				if (evaluator.getEvaluatedPoints() >= 26)
					action = new Bid(4, this.getPartnerRebid().getSuit(), 3);

			if (this.getPartnerRebid().getSuit().isMinor())
				if (evaluator.getEvaluatedPoints() >= 29)
					action = new Bid(5, this.getPartnerRebid().getSuit(), 3);
		} else if (this.getOwnRebid().getSuit().isSuit())
			if (evaluator.getEvaluatedPoints() >= 23)
				action = new Bid(5, this.getPartnerRebid().getSuit(), 3);

		return action;
	}
}
