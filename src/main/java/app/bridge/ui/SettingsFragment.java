/*
 * Shows the settings screen from an XML resource, fills each picker's summary from a stored index,
 * and sends three custom preference types to their own picker dialogs. On creation it stores the
 * screen's SharedPreferences and hides four settings when the launching intent names the play
 * screen. It then fills summaries by calling the change handler once for each top-level
 * preference, and wires the feedback and share entries to send intents. While resumed, the
 * fragment listens for preference changes so that summaries follow later edits.
 */
package app.bridge.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import com.selrotor.alphabridge.R;
import com.selrotor.alphabridge.gui.settings.CardBackPreference;
import com.selrotor.alphabridge.gui.settings.CardFontPreference;
import com.selrotor.alphabridge.gui.settings.TableColorPreference;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The factory's constructor is private, so this is its only instance.
     */
    public static final SettingsFactory factory = new SettingsFactory();
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Handed to each picker dialog; it is null when the no-argument constructor is used.
     */
    private final Context context;
    public SharedPreferences sharedPreferences;

    private static final boolean sendFeedback(SettingsFragment fragment, Preference it) {
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "info@developer.example", null));
        intent.putExtra("android.intent.extra.SUBJECT", "Feedback about Alpha Bridge");
        // The chooser opens only if some app can take the mail intent; otherwise the click does
        // nothing. Returning true marks the click as handled.
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(Intent.createChooser(intent, "Send feedback..."));
        }
        return true;
    }

    private static final boolean shareApp(SettingsFragment fragment, Preference it) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Check out the alphabridge game");
        intent.putExtra("android.intent.extra.TEXT", "Play Alpha Bridge game for android!\r\n\r\nhttps://play.google.com/store/apps/details?id=com.example.cardgame");
        // Same guard as for feedback: with no app to receive the text, nothing is started.
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(Intent.createChooser(intent, "Share Alpha Bridge with your friends"));
        }
        return true;
    }

    public SettingsFragment() {
        this.context = null;
    }

    public SettingsFragment(Context settingContext) {
        this.context = settingContext;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, so the listener is registered only between resume and pause; edits
        // made while paused do not reach onSharedPreferenceChanged.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    @SuppressLint("QueryPermissionsNeeded")
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
        Activity themedActivity = getActivity();
        if (themedActivity != null) {
            themedActivity.setTheme(R.style.settingsTheme);
        }
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        // Must come before the summary loop below, which reads the preferences through
        // getSharedPreferences().
        setSharedPreferences(sharedPreferences);
        Activity activity = getActivity();
        String activityName = null;
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // Stays null when there is no activity, intent or extra. The comparison below
                // calls equals on the literal, so a null value simply leaves every setting
                // visible.
                activityName = intent.getStringExtra("ActivityName");
            }
        }
        // Some settings cannot be changed while a game is running
        if ("PlayActivity".equals(activityName)) {
            Preference preference = findPreference("cardImageSizeSetting");
            if (preference != null) {
                preference.setVisible(false);
            }
            preference = findPreference("cardBackImageSetting");
            if (preference != null) {
                preference.setVisible(false);
            }
            preference = findPreference("computerLevelSetting");
            if (preference != null) {
                preference.setVisible(false);
            }
            preference = findPreference("animationSpeedSetting");
            if (preference != null) {
                preference.setVisible(false);
            }
        }
        PreferenceGroup preferenceScreen = getPreferenceScreen();
        int i = 0;
        int count = preferenceScreen.getPreferenceCount();
        // Only direct children of the screen are visited, so preferences nested inside a category
        // get no initial summary from this loop.
        while (i < count) {
            Preference preference = preferenceScreen.getPreference(i);
            String key = preference.getKey();
            // Reuses the change handler to set the starting summaries; a preference that is not
            // one of the three picker types keeps its summary.
            onSharedPreferenceChanged(getSharedPreferences(), key);
            i++;
        }
        Preference feedback = findPreference("feedbackSettings");
        if (feedback != null) {
            feedback.setOnPreferenceClickListener(it -> sendFeedback(this, it));
        }
        Preference share = findPreference("sharesettings");
        if (share != null) {
            share.setOnPreferenceClickListener(it -> shareApp(this, it));
        }
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    public final SharedPreferences getSharedPreferences() {
        return this.sharedPreferences;
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // Each later type check overwrites the result of an earlier one. When no check matches,
        // dialog stays null and the library's default dialog handling runs.
        IconPickerDialog dialog;
        if (preference instanceof CardFontPreference) {
            dialog = new CardFontPreferenceDialog(this.context).newInstance("cardImageSizeSetting");
        } else {
            dialog = null;
        }
        if (preference instanceof CardBackPreference) {
            dialog = new CardBackPreferenceDialog(this.context).newInstance("cardBackImageSetting");
        }
        if (preference instanceof TableColorPreference) {
            dialog = new TableColorPreferenceDialog(this.context).newInstance("tableBackImageSetting");
        }
        if (dialog != null) {
            // Links the dialog back to this fragment, using request code 0.
            dialog.setTargetFragment(this, 0);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    // Uses the same tag as the preference library's own dialogs.
                    dialog.show(supportFragmentManager, "androidx.preference.PreferenceFragment.DIALOG");
                }
            }
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    public final void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharePref, String key) {
        Preference preference = findPreference(key);
        // The selected entry is stored as an index under "<key>Index"
        if (preference instanceof CardFontPreference) {
            // For example, key cardBackImageSetting reads cardBackImageSettingIndex, and a stored
            // 2 shows the third entry value as the summary. A missing index falls back to 0, the
            // first entry. The stored index must be below the number of entry values, or the array
            // access throws.
            int index = sharePref.getInt(key + "Index", 0);
            preference.setSummary(((CardFontPreference) preference).getEntryValues()[index]);
        }
        if (preference instanceof CardBackPreference) {
            int index = sharePref.getInt(key + "Index", 0);
            preference.setSummary(((CardBackPreference) preference).getEntryValues()[index]);
        }
        if (preference instanceof TableColorPreference) {
            int index = sharePref.getInt(key + "Index", 0);
            preference.setSummary(((TableColorPreference) preference).getEntryValues()[index]);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache along with the view hierarchy, so cached views are not held after
        // the views are destroyed.
        clearViewCache();
    }

    /**
     * Builds fragments that carry a context for the picker dialogs.
     */
    public static final class SettingsFactory {
        private SettingsFactory() {
        }

        public final SettingsFragment create(Context settingContext) {
            return new SettingsFragment(settingContext);
        }
    }
}
