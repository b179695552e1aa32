/*
 * Adds trump-contract length points to the hand score from HandEvaluator.
 */
package bidding2;

import bidding.Suit;
import solrerix.Hand;
import kotlin.jvm.internal.Intrinsics;

public class TrumpHandEvaluator extends HandEvaluator {
    /**
     * Call whose suit is the trump suit; null leaves the score unchanged.
     */
    private final Bid trump;

    public TrumpHandEvaluator(Hand hand, Bid trump) {
        super(hand);
        Intrinsics.checkNotNullParameter(hand, "hand");
        this.trump = trump;
    }

    /**
     * Exactly five trumps in a major adds 1, each trump beyond five adds 2, and each other suit of
     * four or more cards adds its length minus 3. With 14 points, six spades trump and a four-card
     * side suit, the total is 14 + 2 + 1 = 17.
     */
    public final int getTrumpPoints() {
        int result = super.getEvaluatedPoints();
        if (this.trump != null) {
            if (this.getHand().countInSuit(this.trump.getSuit().getSuit()) == 5 && this.trump.getSuit().isMajor()) {
                ++result;
            }

            if (this.getHand().countInSuit(this.trump.getSuit().getSuit()) > 5) {
                result += (this.getHand().countInSuit(this.trump.getSuit().getSuit()) - 5) * 2;
            }

            for (Suit suit : Suit.Companion.getAll()) {
                if (suit != this.trump.getSuit().getSuit()) {
                    if (this.getHand().countInSuit(suit) >= 4) {
                        // + 1 for a 4 card side suit, 2 for 5, 3 for 6, etc.
                        result += (this.getHand().countInSuit(suit) - 3);
                    }
                }
            }
        }
        return result;
    }
}
