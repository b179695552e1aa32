/*
 * Exercises Auction with North as the first seat to call. It covers which bids may follow a 1H,
 * and how three passes after a bid end the auction and fix the contract, declarer and double. It
 * also covers how four opening passes end the auction with no declarer, and that Bid equality
 * ignores the third constructor argument.
 */
package bidding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bidding.Clubs;
import bidding.Diamonds;
import bidding.Hearts;
import bidding.Spades;
import bidding.Strain;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import solrerix.North;

public class AuctionTest {
    @Test
    public void acceptsOnlyHigherBids() {
        Auction auction = new Auction(North.Companion.getInstance());
        auction.placeBid(new Bid(1, Hearts.Companion.getInstance(), 0));
        // At level one, only strains ranking above hearts are accepted: diamonds and an equal 1H
        // fail, while spades and the Strain singleton succeed. Any two-level bid or a pass is
        // accepted.
        assertFalse(auction.isValidBid(new Bid(1, Diamonds.Companion.getInstance(), 0)));
        assertFalse(auction.isValidBid(new Bid(1, Hearts.Companion.getInstance(), 0)));
        assertTrue(auction.isValidBid(new Bid(1, Spades.Companion.getInstance(), 0)));
        assertTrue(auction.isValidBid(new Bid(1, Strain.Companion.getInstance(), 0)));
        assertTrue(auction.isValidBid(new Bid(2, Clubs.Companion.getInstance(), 0)));
        assertTrue(auction.isValidBid(new PassBid()));
    }

    @Test
    public void endsAfterThreePassesFollowingABidAndGivesContractDeclarerAndDouble() {
        Auction auction = new Auction(North.Companion.getInstance());
        auction.placeBid(new Bid(1, Hearts.Companion.getInstance(), 0));   // North
        auction.placeBid(new Bid(2, Clubs.Companion.getInstance(), 0));    // East
        auction.placeBid(new Bid(2, Hearts.Companion.getInstance(), 0));   // South
        auction.placeBid(new PassBid());                            // West
        auction.placeBid(new Bid(4, Hearts.Companion.getInstance(), 0));   // North
        assertTrue(auction.isValidBid(new DoubleBid(0)));
        auction.placeBid(new DoubleBid(0));                         // East
        // Once East has doubled 4H, a second double by the next seat is refused.
        assertFalse(auction.isValidBid(new DoubleBid(0)));
        auction.placeBid(new PassBid());
        auction.placeBid(new PassBid());
        // Only two passes have followed the double, so the auction is still open; the third pass
        // ends it.
        assertFalse(auction.isFinished());
        auction.placeBid(new PassBid());
        assertTrue(auction.isFinished());
        // The highest bid equals an undoubled 4H while isDoubled is true, so Bid equality does not
        // depend on the double.
        assertEquals(new Bid(4, Hearts.Companion.getInstance(), 0), auction.getHighestBid());
        assertTrue(auction.getHighestBid().isDoubled());
        // North declares rather than South, because North named hearts first for the side (1H,
        // before South's 2H).
        assertEquals(North.Companion.getInstance(), auction.getDeclarer());
    }

    @Test
    public void allPassEndsAfterFourPassesWithoutDeclarer() {
        Auction auction = new Auction(North.Companion.getInstance());
        for (int i = 0; i < 3; i++) auction.placeBid(new PassBid());
        assertFalse(auction.isFinished());
        auction.placeBid(new PassBid());
        assertTrue(auction.isFinished());
        assertNull(auction.getDeclarer());
        // With no declarer, the call here returns the seat it was given.
        assertEquals(North.Companion.getInstance(), auction.advanceToDeclarer(North.Companion.getInstance()));
    }

    @Test
    public void equalBidsOfOtherOrderAreOneInAHashSet() {
        // The two bids differ only in the third argument, so equals and hashCode must both ignore
        // it for the set to keep just one.
        Set<Bid> bids = new HashSet<>(Arrays.asList(new Bid(3, Hearts.Companion.getInstance(), 2), new Bid(3, Hearts.Companion.getInstance(), 0)));
        assertEquals(1, bids.size());
    }
}
