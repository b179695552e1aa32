package com.selrotor.alphabridge.gui.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.bridge.ui.SettingsFragment

class SettingsActivity : AppCompatActivity() {

    // The intent keeps the "ActivityName" extra that SettingsFragment and TableColorPreferenceDialog read
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, SettingsFragment.factory.create(this))
            .commit()
    }
}
