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

    private boolean hasHonorCombination(List<Card> cards) {
        if (cards.size() == 1) {
            return isStrongCard(cards.get(0));
        } else if (cards.size() == 2) {
            final Card c = cards.get(0);
            if (King.matches(c) && isMediumCard(cards.get(1))) {
                return true;
            }
            return isMediumCard(cards.get(0));
        }
        return false;
    }

    private boolean isStrongCard(Card c) {
        return King.matches(c) || isMediumCard(c);
    }

    private boolean isMediumCard(Card c) {
        return Queen.matches(c) || Jack.matches(c);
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

    public final int getTotalPoints() {
        return this.getEvaluatedPoints();
    }

    public final Hand getHand() {
        return this.hand;
    }

    public final int getHighCardPoints() {
        int result = 0;
        for (Suit s : Suit.Companion.getAll()) {
            result += countPoints(hand.getCardsInSuit(s));
        }
        return result;
    }

    public final int countPoints(List<Card> cards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        int result = 0;
        for (Card it : cards) {
            if (Ace.matches(it)) {
                result += 4;
            } else if (King.matches(it)) {
                result += 3;
            } else if (Queen.matches(it)) {
                result += 2;
            } else if (Jack.matches(it)) {
                result += 1;
            }
        }
        return result;
    }

    public final boolean isBalanced() {
        int cDoubles = 0;
        int cSingletons = 0;
        int cVoids = 0;
        for (Suit suit : Suit.Companion.getAll()) {
            switch (hand.countInSuit(suit)) {
                case 2:
                    ++cDoubles;
                    break;
                case 1:
                    cSingletons = 1;
                    break;
                case 0:
                    cVoids = 1;
                    break;
                default:
            }
        }
        return cDoubles < 2 && cSingletons == 0 && cVoids == 0;
    }
}
