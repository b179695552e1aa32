package com.selrotor.alphabridge.gui.playGame

import androidx.appcompat.app.AppCompatActivity

class PlayActivity : AppCompatActivity() {
    companion object {
        @JvmField
        var pendingSound = false
    }
}
