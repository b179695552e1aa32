package app.bridge.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.e_2;
import androidx.fragment.app.n_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.d_2;

import com.selrotor.alphabridge.R;
import com.selrotor.alphabridge.gui.settings.CardBackPreference;
import com.selrotor.alphabridge.gui.settings.CardFontPreference;
import com.selrotor.alphabridge.gui.settings.TableColorPreference;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsFragment extends d_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Context context;
    public SharedPreferences sharedPreferences;

    public static final SettingsFragment.SettingsFactory factory = new SettingsFragment.SettingsFactory();
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public SettingsFragment(Context settingContext) {
        super();
        this.context = settingContext;
    }

    @Override
    public void E0() {
        super.E0();
        this.L1().A().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void J0() {
        super.J0();
        this.L1().A().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    @SuppressLint({"QueryPermissionsNeeded"})
    public void P1(Bundle savedInstanceState, String rootKey) {
        this.X1(R.xml.preferences, rootKey);
        Activity activity = this.m();
        if (activity != null) {
            activity.setTheme(R.style.settingsTheme);
        }

        SharedPreferences preferences = this.L1().A();
        this.setSharedPreferences(preferences);
        Activity callingActivity = this.m();
        String activityName = null;
        if (callingActivity != null) {
            Intent intent = callingActivity.getIntent();
            if (intent != null) {
                activityName = intent.getStringExtra("ActivityName");
            }
        }

        if ("PlayActivity".equals(activityName)) {
            Preference preference = this.d("cardImageSizeSetting");
            if (preference != null) {
                preference.y0(false);
            }

            preference = this.d("cardBackImageSetting");
            if (preference != null) {
                preference.y0(false);
            }

            preference = this.d("computerLevelSetting");
            if (preference != null) {
                preference.y0(false);
            }

            preference = this.d("animationSpeedSetting");
            if (preference != null) {
                preference.y0(false);
            }
        }

        PreferenceGroup screen = this.L1();
        int count = screen.K0();

        for (int i = 0; i < count; ++i) {
            String key = screen.J0(i).q();
            SharedPreferences prefs = this.getSharedPreferences();
            this.onSharedPreferenceChanged(prefs, key);
        }

        Preference actionPreference = this.d("feedbackSettings");
        if (actionPreference != null) {
            actionPreference.s0((pref) -> sendFeedback(this, pref));
        }

        actionPreference = this.d("sharesettings");
        if (actionPreference != null) {
            actionPreference.s0((pref) -> shareApp(this, pref));
        }

    }

    private static final boolean sendFeedback(SettingsFragment fragment, Preference pref) {
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "feedback@solrerix.example", null));
        intent.putExtra("android.intent.extra.SUBJECT", "Feedback about Alpha Bridge");
        if (intent.resolveActivity(fragment.n1().getPackageManager()) != null) {
            fragment.F1(Intent.createChooser(intent, "Send feedback..."));
        }

        return true;
    }

    private static final boolean shareApp(SettingsFragment fragment, Preference pref) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Check out the alphabridge game");
        intent.putExtra("android.intent.extra.TEXT", "Play Alpha Bridge game for android!\r\n\r\nhttps://play.google.com/store/apps/details?id=com.example.solrerix");
        if (intent.resolveActivity(fragment.n1().getPackageManager()) != null) {
            fragment.F1(Intent.createChooser(intent, "Share Alpha Bridge with your friends"));
        }

        return true;
    }

    public final SharedPreferences getSharedPreferences() {
        return this.sharedPreferences;
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void e(Preference preference) {
        IconPickerDialog dialogFragment;
        if (preference instanceof CardFontPreference) {
            dialogFragment = new CardFontPreferenceDialog(this.context).newInstance("cardImageSizeSetting");
        } else {
            dialogFragment = null;
        }

        if (preference instanceof CardBackPreference) {
            dialogFragment = new CardBackPreferenceDialog(this.context).newInstance("cardBackImageSetting");
        }

        if (preference instanceof TableColorPreference) {
            dialogFragment = new TableColorPreferenceDialog(this.context).newInstance("tableBackImageSetting");
        }

        if (dialogFragment != null) {
            dialogFragment.E1(this, 0);
            e_2 activity = this.m();
            if (activity != null) {
                n_2 fragmentManager = activity.B();
                if (fragmentManager != null) {
                    dialogFragment.W1(fragmentManager, "androidx.preference.PreferenceFragment.DIALOG");
                }
            }
        } else {
            super.e(preference);
        }
    }

    public final void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Preference preference = this.d(key);
        if (preference instanceof CardFontPreference) {
            int selectedIndex = sharedPreferences.getInt(key + "Index", 0);
            CardFontPreference pref = (CardFontPreference) preference;
            pref.u0(pref.N0()[selectedIndex]);
        }

        if (preference instanceof CardBackPreference) {
            int selectedIndex = sharedPreferences.getInt(key + "Index", 0);
            CardBackPreference pref = (CardBackPreference) preference;
            pref.u0(pref.N0()[selectedIndex]);
        }

        if (preference instanceof TableColorPreference) {
            int selectedIndex = sharedPreferences.getInt(key + "Index", 0);
            TableColorPreference pref = (TableColorPreference) preference;
            pref.u0(pref.N0()[selectedIndex]);
        }

    }

    @Override
    public void v0() {
        super.v0();
        this.clearViewCache();
    }

    public static final class SettingsFactory {
        private SettingsFactory() {
        }

        public final SettingsFragment create(Context settingContext) {
            return new SettingsFragment(settingContext);
        }
    }
}
