package bidding2;

import static bidding2.HandEvaluatorTest.hand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import cards.CardRegistry;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import solrerix.Hand;
import solrerix.North;
import solrerix.Player;

/** Computer bidding through BidSelector on fixed hands; some rules log, hence Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BidSelectorTest {
    /** "1N", "2C/4" (order 4), "P", "X" */
    private static Bid call(String text) {
        if (text.equals("P")) return new PassBid();
        if (text.equals("X")) return new DoubleBid(0);
        // The first digit is the level. A digit after the slash becomes Bid's third argument,
        // which equality ignores. Any letter but N, S, H or D gives clubs.
        char strain = text.charAt(1);
        return new Bid(text.charAt(0) - '0', strain == 'N' ? Strain.Companion.getInstance() : strain == 'S' ? Spades.Companion.getInstance()
                : strain == 'H' ? Hearts.Companion.getInstance() : strain == 'D' ? Diamonds.Companion.getInstance() : Clubs.Companion.getInstance(),
                text.length() > 3 ? text.charAt(3) - '0' : 0);
    }

    private static Auction auction(String calls) {
        Auction auction = new Auction(North.Companion.getInstance());
        // Splitting an empty string gives one empty entry, which is skipped; the calls start from
        // North.
        for (String text : calls.split(" ")) if (!text.isEmpty()) auction.placeBid(call(text));
        return auction;
    }

    private static void bids(String expected, String calls, Hand hand) {
        // The auction text is the failure message, so a mismatch names the auction it came from.
        assertEquals(calls, call(expected), new BidSelector(auction(calls), hand).selectBid());
    }

    @Test
    public void openingHandOpensAndWeakHandPasses() {
        // 13 HCP with five spades opens 1S; 15 HCP balanced opens 1N.
        bids("1S", "", hand("AKJ52", "KQ7", "84", "943"));
        bids("1N", "", hand("AK5", "KQ7", "Q84", "J943"));
        bids("P", "P", hand("9652", "J73", "842", "943"));
    }

    @Test
    public void fourCardSuitsAreShownPastAShorterOne() {
        // five hearts but three clubs (the first unbid suit): negative double
        bids("X", "1D 1S", hand("752", "KJ842", "93", "Q74"));
        // balanced minimum with four spades, two diamonds: the major, not a pass
        bids("1S", "1C P 1D P", hand("AQ52", "K73", "84", "KJ43"));
    }

    @Test
    public void strongHandsBidGameInTheAgreedSuit() {
        bids("5D", "1H P 2C P 3D P 4D P", hand("A5", "AKJ73", "AKQ4", "43"));   // partner raised the diamonds
        bids("5C", "1S P 2H P 3C/2 P", hand("6", "AK865", "AK", "KQ932"));     // after a two-level response
        bids("4H", "1S 2H P 3H/2 P", hand("A5", "AKJ73", "K54", "K43"));       // more than 18 points
    }

    @Test
    public void noTrumpOpeningStaymanAndTransfers() {
        // Four spades and four hearts ask with Stayman 2C; five hearts transfer with 2D.
        bids("2C", "1N P", hand("KJ52", "Q873", "84", "A43"));
        bids("2D", "1N P", hand("K5", "QJ873", "842", "943"));
        // Opener answers Stayman with 2H holding four hearts, 2S holding four spades, and 2D
        // holding no four-card major.
        bids("2H", "1N P 2C P", hand("AK5", "KQ73", "A84", "Q43"));
        bids("2S", "1N P 2C P", hand("AK52", "Q73", "A84", "K43"));
        bids("2D", "1N P 2C P", hand("AK5", "Q73", "A842", "K43"));
        bids("2H", "1N P 2D P", hand("AK5", "Q73", "A842", "K43"));   // three hearts: completes
        bids("2N", "1N P 2D P", hand("AK5", "32", "AQ842", "K43"));
        bids("3H", "2N P 3C P", hand("AK5", "KQ73", "A84", "AQ4"));
        // Stayman answer 2H is refused after the overcall: the next rule that applies speaks
        assertTrue(auction("1N P 2C 3D").isValidBid(
                new BidSelector(auction("1N P 2C 3D"), hand("AK5", "KQ73", "A84", "Q43")).selectBid()));
    }

    @Test
    public void fourNoTrumpIsAnsweredByAcesAndTheAskerGoesOn() {
        // Ace answers: no ace gives 5C, two aces give 5H.
        bids("5C", "1H P 3C P 4N P", hand("K5", "K73", "84", "KQJ943"));
        bids("5H", "1H P 3C P 4N P", hand("A5", "K73", "84", "AKQ943"));
        // With two aces and partner showing two, the asker bids the slam. With one ace after 5D it
        // stops in 5S.
        bids("6S", "1S P 3S P 4N P 5H P", hand("AKQ52", "A73", "K4", "943"));
        bids("5S", "1S P 3S P 4N P 5D P", hand("AKQ52", "K73", "K4", "Q43"));
        bids("6H", "1H P 4N P 5H P", hand("AK5", "AKQ73", "K4", "943"));
    }

    @Test
    public void takeoutDoubleIsAnsweredAndTheDoublerRebids() {
        bids("2C", "1H X P", hand("K52", "73", "Q984", "J943"));
        bids("3S", "1H X 2H", hand("KJ852", "73", "KQ4", "943"));
        bids("4S", "1H X P 2S P", hand("AQ52", "73", "AKQ4", "K43"));
    }

    @Test
    public void basesReadTheRightEarlierCalls() {
        // BiddingRuleBase: six calls back is the own 1NT; kings answer to the 5C ask
        bids("5H", "1N P 2D P 2N P 4C/4 P 4H P 5C/5 P", hand("AQ5", "K73", "AJ84", "Q43"));
        // MultiBidContext: the responder's first call (2C Stayman); 6S shows three kings, one more here
        bids("7N", "1N P 2C P 2H P 4N P 5D P 5N P 6S P", hand("AQ52", "K73", "A4", "Q943"));
        // Own 2C, partner's 2D, own rebid, partner's raise
        bids("4H", "2C/1 P 2D P 2H P 3H/2 P", hand("AKQ5", "AKQ72", "A4", "K3"));
    }

    @Test
    public void slamAskerSignsOffOrBidsSixNotrump() {
        // three kings in all, but the 6H answer went past 6D: 6NT, not six of a lower suit
        bids("6N", "1D P 3D P 4N P 5H P 5N/5 P 6H P", hand("A5", "Q7", "AKQ843", "Q43"));
        // two aces in all and the 5C answer is already five of the agreed suit: pass, not 5D
        bids("P", "1C P 3C P 4N P 5C P", hand("A5", "KQ3", "A4", "KQ8743"));
    }

    @Test
    public void rebidsCoverEveryPointCount() {
        // 11 HCP after 2NT-3C-3D: 3NT as with 10 (12 asks with 4NT)
        bids("3N", "2N P 3C P 3D P", hand("K52", "QJ73", "K84", "Q43"));
        // six spades, 17 HCP but 20 evaluated points after 1S-2NT: the 4C ask of the 20+ branch
        bids("4C", "1S P 2N P", hand("AKQJ52", "AK73", "4", "43"));
    }

    @Test
    public void supportForPartnersJumpShiftIsRaised() {
        // not replaced by 3NT (balanced) or by a new suit (four diamonds)
        bids("4H", "1D P 3H P", hand("K54", "Q73", "AQ873", "K5"));
        bids("5C", "1H P 3C P", hand("5", "AQ873", "KQ54", "Q43"));
    }

    @Test
    public void doublerBidsNotrumpAboveTheLastBidAfterPartnersPass() {
        bids("2N", "1H X 2H P P", hand("AQ52", "K73", "AK4", "KJ3"));
    }

    @Test
    public void fourComputerSeatsAlwaysFinishTheirAuction() {
        // The dealer rotates with deal % 4, and turn starts at deal so the dealer speaks first.
        for (int deal = 0; deal < 300; deal++) {
            List<Player> players = new ArrayList<>();
            for (int seat = 0; seat < 4; seat++) players.add(new Player(seat));
            CardRegistry.INSTANCE.deal(players, 13);
            Auction auction = new Auction(players.get(deal % 4).getDirection());
            for (int turn = deal; !auction.isFinished(); turn++) {
                // A cap of 60 calls catches a selector that never lets the auction end.
                assertTrue("auction too long", turn < deal + 60);
                Bid bid = new BidSelector(auction, new Hand(players.get(turn % 4).getCards())).selectBid();
                // Every selected call must be legal at that point; the message lists the calls so
                // far and the refused one.
                assertTrue(auction.getEntries() + " then " + bid, auction.isValidBid(bid));
                auction.placeBid(bid);
            }
        }
    }
}
