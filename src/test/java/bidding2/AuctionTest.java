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
        Auction auction = new Auction(North.INSTANCE);
        auction.placeBid(new Bid(1, Hearts.CONSTANTS.suit(), 0));
        assertFalse(auction.isValidBid(new Bid(1, Diamonds.CONSTANTS.suit(), 0)));
        assertFalse(auction.isValidBid(new Bid(1, Hearts.CONSTANTS.suit(), 0)));
        assertTrue(auction.isValidBid(new Bid(1, Spades.CONSTANTS.suit(), 0)));
        assertTrue(auction.isValidBid(new Bid(1, Strain.NOTRUMP.get(), 0)));
        assertTrue(auction.isValidBid(new Bid(2, Clubs.CONSTANTS.suit(), 0)));
        assertTrue(auction.isValidBid(new PassBid()));
    }

    @Test
    public void endsAfterThreePassesFollowingABidAndGivesContractDeclarerAndDouble() {
        Auction auction = new Auction(North.INSTANCE);
        auction.placeBid(new Bid(1, Hearts.CONSTANTS.suit(), 0));   // North
        auction.placeBid(new Bid(2, Clubs.CONSTANTS.suit(), 0));    // East
        auction.placeBid(new Bid(2, Hearts.CONSTANTS.suit(), 0));   // South
        auction.placeBid(new PassBid());                            // West
        auction.placeBid(new Bid(4, Hearts.CONSTANTS.suit(), 0));   // North
        assertTrue(auction.isValidBid(new DoubleBid(0)));
        auction.placeBid(new DoubleBid(0));                         // East
        assertFalse(auction.isValidBid(new DoubleBid(0)));
        auction.placeBid(new PassBid());
        auction.placeBid(new PassBid());
        assertFalse(auction.isFinished());
        auction.placeBid(new PassBid());
        assertTrue(auction.isFinished());
        assertEquals(new Bid(4, Hearts.CONSTANTS.suit(), 0), auction.getHighestBid());
        assertTrue(auction.getHighestBid().isDoubled());
        assertEquals(North.INSTANCE, auction.getDeclarer());
    }

    @Test
    public void allPassEndsAfterFourPassesWithoutDeclarer() {
        Auction auction = new Auction(North.INSTANCE);
        for (int i = 0; i < 3; i++) auction.placeBid(new PassBid());
        assertFalse(auction.isFinished());
        auction.placeBid(new PassBid());
        assertTrue(auction.isFinished());
        assertNull(auction.getDeclarer());
        assertEquals(North.INSTANCE, auction.advanceToDeclarer(North.INSTANCE));
    }

    @Test
    public void equalBidsOfOtherOrderAreOneInAHashSet() {
        Set<Bid> bids = new HashSet<>(Arrays.asList(new Bid(3, Hearts.CONSTANTS.suit(), 2), new Bid(3, Hearts.CONSTANTS.suit(), 0)));
        assertEquals(1, bids.size());
    }
}
