/*
 * Builds the app's main menu screen. It starts the ads SDK, applies a color theme chosen by a
 * stored preference index to the layout and its four buttons, and routes those buttons to play,
 * settings, a rules dialog or an exit confirmation. The theme is read in onCreate and read again
 * in onRestart, so a change made in the settings screen shows when the user comes back. The exit
 * button and the back key open the same confirmation dialog, whose confirm action closes the app
 * session and ends the process.
 */
package com.selrotor.alphabridge.gui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.bridge.ui.BiddingIndexDialog
import com.selrotor.alphabridge.R
import com.selrotor.alphabridge.gui.playGame.PlayActivity
import com.selrotor.alphabridge.gui.settings.SettingsActivity
import session.AppSession
import ads.AdRequestConfiguration
import ads.AdsInitializer
import adstatus.InitializationStatus
import kotlin.system.exitProcess

@Suppress("deprecation")
class MainActivity : AppCompatActivity() {
    /**
     * These are assigned in onCreate before the early task-root return, so they are set whenever
     * onRestart later reads them.
     */
    private lateinit var rl: RelativeLayout
    private lateinit var startButton: Button
    private lateinit var settingsButton: Button
    private lateinit var schoolButton: Button
    private lateinit var exitButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_main)

        // The callback goes to onAdsInitialized, which ignores the reported status.
        AdsInitializer.initialize(this@MainActivity) { status ->
            onAdsInitialized(status)
        }
        // A single test device id is registered in the request configuration, which is handed to
        // the ads SDK after initialize has been called.
        val testDeviceIds: MutableList<String> = ArrayList()
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val configuration = AdRequestConfiguration.AdRequestConfigBuilder().setTestDeviceIds(testDeviceIds).build()
        AdsInitializer.setRequestConfiguration(configuration)

        // UI Elements
        rl = findViewById(R.id.rl)
        startButton = findViewById(R.id.playButton)
        settingsButton = findViewById(R.id.settingbutton)
        schoolButton = findViewById(R.id.schoolbutton)

        exitButton = findViewById(R.id.exitbutton)
        val preferences = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
        // Index 0 is also the default when the preference was never stored, so a fresh install
        // gets the blue theme; 1 gives pink and 2 gives green.
        val tableColor = preferences.getInt("tableBackImageSettingIndex", 0)
        val buttonStyle = when (tableColor) {
            0 -> {
                rl.setBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.light_blue))
                startButton.setBackgroundResource(R.drawable.style_button_blue)
                settingsButton.setBackgroundResource(R.drawable.style_button_blue)
                schoolButton.setBackgroundResource(R.drawable.style_button_blue)
                R.drawable.style_button_blue // Return the blue button style
            }
            1 -> {
                rl.setBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.light_pink))
                startButton.setBackgroundResource(R.drawable.style_button_pink)
                settingsButton.setBackgroundResource(R.drawable.style_button_pink)
                schoolButton.setBackgroundResource(R.drawable.style_button_pink)
                R.drawable.style_button_pink // Return the pink button style
            }
            2 -> {
                rl.setBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.light_green))
                startButton.setBackgroundResource(R.drawable.style_button_green)
                settingsButton.setBackgroundResource(R.drawable.style_button_green)
                schoolButton.setBackgroundResource(R.drawable.style_button_green)
                R.drawable.style_button_green // Return the green button style
            }
            else -> {
                // Any other index, such as 3, yields null and leaves every view with the
                // background set by the layout.
                null // If no theme is selected nothing will be changed.
            }
        }
        // The when result carries the chosen drawable, so the exit button gets the same style as
        // the other three buttons; with null this step is skipped.
        buttonStyle?.let { exitButton.setBackgroundResource(it) }
        // This runs before the task-root check, so the session is registered even by an instance
        // that finishes right away.
        AppSession.register(this@MainActivity)
        // If the launcher starts this activity in a task that already has a different root
        // activity, this extra instance finishes itself and the existing task is shown instead.
        if(!isTaskRoot) {
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
                finish()
                return
            }
        }

        val akqj = findViewById<ImageView>(R.id.homeAKQJ)
        akqj.setImageDrawable(ContextCompat.getDrawable(this@MainActivity, R.drawable.home_akqj))
        // Set up button click listeners
        startButton.setOnClickListener {
            val intent = Intent(this@MainActivity, PlayActivity::class.java)
            // The flag is set on the companion before PlayActivity is started, so it is already
            // true when that activity is created.
            PlayActivity.pendingSound = true
            startActivity(intent)
            // Finishing removes the menu from the back stack, so the menu is not left under the
            // game.
            finish()
        }
        settingsButton.setOnClickListener {
            // The menu is not finished here, so returning from settings triggers onRestart, which
            // reapplies the theme.
            val settingsIntent = Intent(this@MainActivity, SettingsActivity::class.java)
            startActivity(settingsIntent)
        }
        // Rules button — показываем диалог
        schoolButton.setOnClickListener {
            // The "rules" tag lets the fragment manager find this dialog instance later.
            BiddingIndexDialog().show(supportFragmentManager, "rules")
        }



        exitButton.setOnClickListener {
            val alertDialogBuilder = AlertDialog.Builder(this@MainActivity)
            val alertView = View.inflate(this@MainActivity, R.layout.alert_dialog, null)
            alertDialogBuilder.setView(alertView)
            val alertText = alertView.findViewById<TextView>(R.id.text_alert)
            alertText.setText(R.string.leaveapp)
            val cancelButton = alertView.findViewById<Button>(R.id.button_cancel)
            val confirmButton = alertView.findViewById<Button>(R.id.button_confirm)

            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
            cancelButton.setOnClickListener {
                alertDialog.cancel()
            }
            // Confirming sends the task to the back, finishes the activity, closes the session if
            // one exists and then kills the process.
            confirmButton.setOnClickListener{
                moveTaskToBack(true)
                finish()
                AppSession.instance()?.close()
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
        }
    }

    // Nothing to do once the ads SDK reports its initialization status
    private fun onAdsInitialized(status: InitializationStatus?) {
    }

    /**
     * This does not call super, so the back key never finishes the activity by itself. It only
     * opens the same leave-app dialog as the exit button.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val alertDialogBuilder = AlertDialog.Builder(this@MainActivity)
        val alertView = View.inflate(this@MainActivity,R.layout.alert_dialog, null)
        alertDialogBuilder.setView(alertView)
        val alertText = alertView.findViewById<TextView>(R.id.text_alert)
        alertText.setText(R.string.leaveapp)
        val cancelButton = alertView.findViewById<Button>(R.id.button_cancel)
        val confirmButton = alertView.findViewById<Button>(R.id.button_confirm)

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
        cancelButton.setOnClickListener {
            alertDialog.cancel()
        }
        confirmButton.setOnClickListener{
            moveTaskToBack(true)
            finish()
            AppSession.instance()?.close()
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }
    override fun onRestart() {
        super.onRestart()
        // From API 30 the window is told not to fit system windows, which lets content draw behind
        // the system bars. Older versions use the full-screen flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            window.setDecorFitsSystemWindows(false)
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }


        // This repeats the index-to-theme mapping from onCreate, because a theme change in the
        // settings screen happens while this activity is stopped.
        val preferences = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
        val tableColor = preferences.getInt("tableBackImageSettingIndex", 0)
        val buttonStyle = when (tableColor) {
            0 -> {
                rl.setBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.light_blue))
                startButton.setBackgroundResource(R.drawable.style_button_blue)
                settingsButton.setBackgroundResource(R.drawable.style_button_blue)
                schoolButton.setBackgroundResource(R.drawable.style_button_blue)
                R.drawable.style_button_blue // Return the blue button style
            }
            1 -> {
                rl.setBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.light_pink))
                startButton.setBackgroundResource(R.drawable.style_button_pink)
                settingsButton.setBackgroundResource(R.drawable.style_button_pink)
                schoolButton.setBackgroundResource(R.drawable.style_button_pink)
                R.drawable.style_button_pink // Return the pink button style
            }
            2 -> {
                rl.setBackgroundColor(ContextCompat.getColor(this@MainActivity, R.color.light_green))
                startButton.setBackgroundResource(R.drawable.style_button_green)
                settingsButton.setBackgroundResource(R.drawable.style_button_green)
                schoolButton.setBackgroundResource(R.drawable.style_button_green)
                R.drawable.style_button_green // Return the green button style
            }
            else -> {
                // Unlike onCreate, an unknown index returns early here, so the styling already
                // applied stays as it was.
                return // If no theme is selected nothing will be changed.
            }
        }
        exitButton.setBackgroundResource(buttonStyle)
    }
}
