package com.selrotor.alphabridge.gui.playGame

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.bridge.view.BridgeTableView
import app.bridge.view.ScoreKeeper
import bidding.Strain
import bidding.Suit
import bidding2.Auction
import bidding2.Bid
import bidding2.BidSelector
import bidding2.DoubleBid
import bidding2.PassBid
import com.selrotor.alphabridge.R
import com.selrotor.alphabridge.gui.MainActivity
import com.selrotor.alphabridge.gui.settings.SettingsActivity
import solrerix.Card
import solrerix.Direction
import solrerix.Hand
import solrerix.Game
import solrerix.South
import kotlin.random.Random

/**
 * The game: deals, runs the auction with the human at South and BidSelector at the other seats,
 * then the play on a deal turned so that the dummy sits at North and the declarer at South, and
 * scores the deal with the ScoreKeeper, which is kept across deals.
 */
class PlayActivity : AppCompatActivity() {
    /**
     * deal keeps the hands as dealt for the auction. game is the turned copy the play runs on; it
     * stays null while bidding, so isHumanTurn and playCard refuse.
     */
    lateinit var deal: Game
    lateinit var auction: Auction
    lateinit var scoreKeeper: ScoreKeeper
    lateinit var tableView: BridgeTableView
    var game: Game? = null
    var contract: Bid? = null
    var declarer: Direction? = null
    private val human: Direction = South.Companion.getInstance()
    private var humanSeat: Direction = human
    private lateinit var status: TextView
    private var running = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play)
        status = findViewById(R.id.playStatus)
        val level = findViewById<Spinner>(R.id.bidLevel)
        val strain = findViewById<Spinner>(R.id.bidStrain)
        // Position 0 stands for level 1, hence the + 1 in the bid button.
        level.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, (1..7).toList())
        // Positions 0 to 3 index Suit.getAll, so its order must match these labels; position 4
        // maps to the strain.
        strain.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, listOf("♣", "♦", "♥", "♠", "NT"))
        findViewById<Button>(R.id.bidButton).setOnClickListener {
            val suit = if (strain.selectedItemPosition < 4) Suit.Companion.getAll()[strain.selectedItemPosition] else Strain.Companion.getInstance()
            humanBid(Bid(level.selectedItemPosition + 1, suit, 0))
        }
        findViewById<Button>(R.id.passButton).setOnClickListener { humanBid(PassBid()) }
        findViewById<Button>(R.id.doubleButton).setOnClickListener { humanBid(DoubleBid(0)) }
        findViewById<Button>(R.id.nextDealButton).setOnClickListener { newDeal() }
        findViewById<Button>(R.id.gameSettingsButton).setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java).putExtra("ActivityName", "PlayActivity"))
        }
        // Takes up the score handed back in onBackPressed, so the totals carry across visits.
        scoreKeeper = ScoreKeeper.companion.take()
        newDeal()
    }

    /** Deals, shows the new table and lets the computer seats bid up to the human's turn. */
    fun newDeal() {
        // The old view is stopped before it is replaced; the new one starts only while the
        // activity is resumed.
        if (::tableView.isInitialized) tableView.stop()
        deal = Game.factory.getNewGame()
        auction = Auction(Direction.factory.fromIndex(Random.nextInt(4)))
        game = null
        contract = null
        declarer = null
        humanSeat = human
        val player = deal.getPlayerOf(human)
        tableView = BridgeTableView(this, "", auction, player, Hand(player.cards), scoreKeeper)
        findViewById<FrameLayout>(R.id.tableContainer).run {
            removeAllViews()
            addView(tableView)
        }
        if (running) tableView.start()
        showBidding(true)
        computersBid()
    }

    /** Places the human's bid; false when it is not the human's turn or the auction refuses it. */
    fun humanBid(bid: Bid): Boolean {
        if (auction.isFinished() || auction.currentDirection != human || !auction.isValidBid(bid)) return false
        auction.placeBid(bid)
        computersBid()
        return true
    }

    private fun computersBid() {
        while (!auction.isFinished() && auction.currentDirection != human) {
            val player = deal.getPlayerOf(auction.currentDirection)
            auction.placeBid(BidSelector(auction, Hand(player.cards)).selectBid())
        }
        if (auction.isFinished()) startPlay()
    }

    /** After the auction: the contract's strain is the trump of the play, and the deal is turned. */
    private fun startPlay() {
        showBidding(false)
        val highest = auction.highestBid
        val declarerSeat = auction.declarer
        if (highest == null || declarerSeat == null) {
            status.text = "All pass. We: ${scoreKeeper.weScore}, They: ${scoreKeeper.theyScore}"
            findViewById<View>(R.id.resultPanel).visibility = View.VISIBLE
            return
        }
        contract = highest
        declarer = declarerSeat
        // Turns the seats so the declarer lands at index 3. Declarer West (0) gives turn 3, and 0
        // + 3 = 3; the partner two seats on lands at 1.
        val turn = (4 + 3 - declarerSeat.index()) % 4
        val play = Game(highest.suit)
        for (i in 0..3) play.getPlayer((i + turn) % 4).copyFrom(deal.getPlayer(i))
        // Seat 0 sits at the declarer's left after the turn and leads first.
        play.setLeader(0)
        game = play
        // When the human's side declares, the human sits at South and plays dummy too. As a
        // defender, the human's turned seat is never 3.
        humanSeat = if (declarerSeat == human || declarerSeat == human.opposite()) South.Companion.getInstance()
        else Direction.factory.fromIndex((human.index() + turn) % 4)
        tableView.setStartBidding(false)
        tableView.setContract(highest)
        tableView.setDeal(play)
        tableView.setHumanDir(humanSeat)
        tableView.setCurrentTricks(play.currentTrick)
        // drawCards shows the four hands as dealt once the deal is over
        tableView.setWestHand(Hand(play.getPlayer(0).cards))
        tableView.setNorthHand(Hand(play.getPlayer(1).cards))
        tableView.setEastHand(Hand(play.getPlayer(2).cards))
        tableView.setSouthHand(Hand(play.getPlayer(3).cards))
        makeSprites()
        tableView.setStartGame(true)
        tableView.setPlay(true)
        playComputers()
    }

    /** True when the next card is the human's: the own hand, or dummy's when the human declares. */
    fun isHumanTurn(): Boolean {
        val current = game?.currentPlayer?.index ?: return false
        // Index 1 counts only when the human is at 3, so only when the human's side declares.
        return current == humanSeat.index() || (humanSeat.index() == 3 && current == 1)
    }

    /** The human's card, from the table view; an illegal card or one out of turn is refused. */
    fun playCard(card: Card): Boolean {
        val play = game ?: return false
        if (play.isFinished() || !isHumanTurn() || !play.isLegal(card)) return false
        play.playChosen(card)
        playComputers()
        return true
    }

    private fun playComputers() {
        val play = game ?: return
        // -1 lets the seat to move choose its own card; the loop stops at the first human turn.
        while (!play.isFinished() && !isHumanTurn()) play.playCard(-1)
        tableView.setCurrentTricks(play.currentTrick)
        makeSprites()
        if (play.isFinished()) {
            // Turned deal: the declarer sits at South, so the declarer's side is pair 1
            val tricks = play.pairTotal(1)
            // The declarer index passed here is the seat as dealt, not the turned one.
            scoreKeeper.scoreBid(declarer!!.index(), contract!!, tricks)
            tableView.setFinished(true)
            status.text = "${contract!!.describe()} by $declarer: $tricks tricks. We: ${scoreKeeper.weScore}, They: ${scoreKeeper.theyScore}"
            findViewById<View>(R.id.resultPanel).visibility = View.VISIBLE
        }
    }

    /** The table view's card sprites of the four hands, where it draws and touches them. */
    private fun makeSprites() {
        tableView.getGameCards()
        tableView.getGameDummy()
        tableView.getGameNorthCards()
        tableView.getGameEastCards()
        tableView.getGameWestCards()
    }

    /** The bid entry lies over the table's top edge while the human bids; the result once the deal has ended. */
    private fun showBidding(bidding: Boolean) {
        findViewById<View>(R.id.bidPanel).visibility = if (bidding) View.VISIBLE else View.GONE
        findViewById<View>(R.id.resultPanel).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        running = true
        // newDeal in onCreate sets tableView before the first onResume.
        tableView.start()
    }

    override fun onPause() {
        super.onPause()
        running = false
        tableView.stop()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Hands the score back so the next PlayActivity takes it up again.
        ScoreKeeper.setInstance(scoreKeeper)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        @JvmField
        var pendingSound = false
    }
}
