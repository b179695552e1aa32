package com.selrotor.alphabridge.gui.settings

import androidx.appcompat.app.AppCompatActivity

class SettingsActivity : AppCompatActivity()
