package bidding2;

import solrerix.Hand;

/**
 * TrumpHandEvaluator under the name that most rules use.
 */
public final class HandEvaluator2 extends TrumpHandEvaluator {
    public HandEvaluator2(Hand hand, Bid trump) {
        super(hand, trump);
    }
}
