package com.selrotor.alphabridge.gui.playGame

import androidx.appcompat.app.AppCompatActivity
import solrerix.Card

class PlayActivity : AppCompatActivity() {
    companion object {
        @JvmField
        var pendingSound = false
    }

    fun playCard(card: Card) {}
}
