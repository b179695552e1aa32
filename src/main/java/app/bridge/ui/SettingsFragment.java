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

    public static final SettingsFactory factory = new SettingsFactory();
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private final Context context;
    public SharedPreferences sharedPreferences;

    private static final boolean sendFeedback(SettingsFragment fragment, Preference it) {
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "info@developer.example", null));
        String str = "android.intent.extra.SUBJECT";
        intent.putExtra(str, "Feedback about Alpha Bridge");
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(Intent.createChooser(intent, "Send feedback..."));
        }
        return true;
    }

    private static final boolean shareApp(SettingsFragment fragment, Preference it) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        String str = "android.intent.extra.SUBJECT";
        intent.putExtra(str, "Check out the alphabridge game");
        String str2 = "android.intent.extra.TEXT";
        intent.putExtra(str2, "Play Alpha Bridge game for android!\r\n\r\nhttps://play.google.com/store/apps/details?id=com.example.cardgame");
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
        setSharedPreferences(sharedPreferences);
        Activity activity = getActivity();
        String activityName = null;
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                activityName = intent.getStringExtra("ActivityName");
            }
        }
        // Some settings cannot be changed while a game is running
        if ("PlayActivity".equals(activityName)) {
            Preference findPreference = findPreference("cardImageSizeSetting");
            if (findPreference != null) {
                findPreference.setVisible(false);
            }
            findPreference = findPreference("cardBackImageSetting");
            if (findPreference != null) {
                findPreference.setVisible(false);
            }
            findPreference = findPreference("computerLevelSetting");
            if (findPreference != null) {
                findPreference.setVisible(false);
            }
            findPreference = findPreference("animationSpeedSetting");
            if (findPreference != null) {
                findPreference.setVisible(false);
            }
        }
        PreferenceGroup preferenceScreen = getPreferenceScreen();
        int i = 0;
        int count = preferenceScreen.getPreferenceCount();
        while (i < count) {
            Preference preference = preferenceScreen.getPreference(i);
            String key = preference.getKey();
            SharedPreferences sharedPreferences2 = getSharedPreferences();
            onSharedPreferenceChanged(sharedPreferences2, key);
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
        IconPickerDialog dialog;
        Preference it = preference;
        if (it instanceof CardFontPreference) {
            dialog = new CardFontPreferenceDialog(this.context).newInstance("cardImageSizeSetting");
        } else {
            dialog = null;
        }
        if (it instanceof CardBackPreference) {
            dialog = new CardBackPreferenceDialog(this.context).newInstance("cardBackImageSetting");
        }
        if (it instanceof TableColorPreference) {
            dialog = new TableColorPreferenceDialog(this.context).newInstance("tableBackImageSetting");
        }
        if (dialog != null) {
            dialog.setTargetFragment(this, 0);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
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
        Preference it = findPreference(key);
        // The selected entry is stored as an index under "<key>Index"
        if (it instanceof CardFontPreference) {
            int value = sharePref.getInt(key + "Index", 0);
            ((CardFontPreference) it).setSummary(((CardFontPreference) it).getEntryValues()[value]);
        }
        if (it instanceof CardBackPreference) {
            int valueBack = sharePref.getInt(key + "Index", 0);
            ((CardBackPreference) it).setSummary(((CardBackPreference) it).getEntryValues()[valueBack]);
        }
        if (it instanceof TableColorPreference) {
            int valueColor = sharePref.getInt(key + "Index", 0);
            ((TableColorPreference) it).setSummary(((TableColorPreference) it).getEntryValues()[valueColor]);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class SettingsFactory {
        private SettingsFactory() {
        }

        public final SettingsFragment create(Context settingContext) {
            return new SettingsFragment(settingContext);
        }
    }
}
