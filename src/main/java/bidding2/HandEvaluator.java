/*
 * Scores a bridge hand: high-card points count 4, 3, 2 and 1 for ace, king, queen and jack.
 * getEvaluatedPoints adds distribution points per suit, leaving them out where a short suit holds
 * a listed honour. isBalanced rejects voids, singletons and a second doubleton.
 */
package bidding2;

import bidding.Ace;
import bidding.Jack;
import bidding.King;
import bidding.Queen;
import bidding.Suit;
import solrerix.Card;
import solrerix.Hand;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

//
// 0 card suits give 3 points
// 1 card suits give 2 points
// 2 card suits give 1 point
// All other suits provide no points or other factors.
//
public class HandEvaluator {
    private Hand hand;

    public HandEvaluator(Hand hand) {
        Intrinsics.checkNotNullParameter(hand, "hand");
        this.hand = hand;
    }

    /**
     * Holdings that skip distribution points: a singleton K, Q or J, and a doubleton whose first
     * card is a Q or J, or a K followed by a Q or J; card order follows getCardsInSuit.
     */
    private boolean hasHonorCombination(List<Card> cards) {
        if (cards.size() == 1) {
            return isKingQueenOrJack(cards.get(0));
        } else if (cards.size() == 2) {
            if (King.matches(cards.get(0)) && isQueenOrJack(cards.get(1))) {
                return true;
            }
            return isQueenOrJack(cards.get(0));
        }
        return false;
    }

    private boolean isKingQueenOrJack(Card card) {
        return King.matches(card) || isQueenOrJack(card);
    }

    private boolean isQueenOrJack(Card card) {
        return Queen.matches(card) || Jack.matches(card);
    }

    protected int distributionPoints(Suit suit) {
        switch (hand.getCardsInSuit(suit).size()) {
            case 0:
                return 3;
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * A singleton king scores 3 and no distribution point, while a singleton ace scores 4 plus 2.
     */
    public final int getEvaluatedPoints() {
        int result = 0;
        for (Suit suit : Suit.Companion.getAll()) {
            List<Card> cards = hand.getCardsInSuit(suit);
            result += countPoints(cards);
            if (!hasHonorCombination(cards)) {
                result += distributionPoints(suit);
            }
        }
        return result;
    }

    public final Hand getHand() {
        return this.hand;
    }

    public final int getHighCardPoints() {
        int result = 0;
        for (Suit suit : Suit.Companion.getAll()) {
            result += countPoints(hand.getCardsInSuit(suit));
        }
        return result;
    }

    public final int countPoints(List<Card> cards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        int result = 0;
        for (Card card : cards) {
            if (Ace.matches(card)) {
                result += 4;
            } else if (King.matches(card)) {
                result += 3;
            } else if (Queen.matches(card)) {
                result += 2;
            } else if (Jack.matches(card)) {
                result += 1;
            }
        }
        return result;
    }

    /**
     * singletons and voids act as flags set to 1; a doubleton count of 2 or more also fails.
     */
    public final boolean isBalanced() {
        int doubletons = 0;
        int singletons = 0;
        int voids = 0;
        for (Suit suit : Suit.Companion.getAll()) {
            switch (hand.countInSuit(suit)) {
                case 2:
                    ++doubletons;
                    break;
                case 1:
                    singletons = 1;
                    break;
                case 0:
                    voids = 1;
                    break;
                default:
            }
        }
        return doubletons < 2 && singletons == 0 && voids == 0;
    }
}
