/*
 * Robolectric tests for the settings screen. Each list choice should store its row index under its
 * key plus "Index" and show the row's name as the summary, and the main screen should then paint
 * that table colour. A picker that is open should survive recreation. Four settings should hide
 * when the screen is opened with "PlayActivity", and feedback and share should start a chooser
 * only once an app can take the intent. Every test reaches the preferences through the two helpers
 * below.
 */
package com.selrotor.alphabridge.gui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.selrotor.alphabridge.R;
import com.selrotor.alphabridge.gui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * setup() runs create, start and resume, so the preference fragment is attached by the time
     * the activity is returned.
     */
    private static SettingsActivity open(Intent intent) {
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /**
     * The preferences are expected in the android.R.id.content container, and the cast fails if
     * anything else sits there.
     */
    private static PreferenceFragmentCompat fragment(SettingsActivity activity) {
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void aChoiceIsStoredAndShownAndTheMenuTakesTheTableColour() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.settingbutton).performClick();
        // The intent comes from clicking the main screen's settings button, so the test opens the
        // screen with what MainActivity itself sends.
        SettingsActivity activity = open(shadowOf(main).getNextStartedActivity());
        PreferenceFragmentCompat fragment = fragment(activity);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String[] keys = {"tableBackImageSetting", "cardBackImageSetting", "cardImageSizeSetting"};
        String[] names = {"Pink", "Design 3", "Large"};
        // These are rows in each picker list, matched to the names above: row 1 of
        // tableBackImageSetting should store 1 under "tableBackImageSettingIndex" and set the
        // summary to "Pink".
        int[] positions = {1, 2, 2};
        for (int i = 0; i < 3; i++) {
            Preference preference = fragment.findPreference(keys[i]);
            preference.performClick();
            // Idling runs the pending fragment transaction; without it the dialog fragment is not
            // yet added and the lookup below returns null.
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
            ListView list = ((AlertDialog) picker.getDialog()).getListView();
            // getView builds the row at that position, and clicking it acts as choosing that entry
            // in the list.
            list.getAdapter().getView(positions[i], null, list).performClick();
            // Idling again lets the click's handlers run before the stored value and the summary
            // are read.
            shadowOf(Looper.getMainLooper()).idle();
            // The -1 default tells a missing value apart from index 0.
            assertEquals(positions[i], prefs.getInt(keys[i] + "Index", -1));
            assertEquals(names[i], preference.getSummary().toString());
        }
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), relaunch.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks only that flag, so any other flags on the
        // relaunch do not fail the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A fresh MainActivity should read the stored table choice "Pink" and paint the R.id.rl
        // background light_pink. The cast fails unless that background is a plain ColorDrawable.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ContextCompat.getColor(again, R.color.light_pink),
                ((ColorDrawable) again.findViewById(R.id.rl).getBackground()).getColor());
    }

    @Test
    public void aShowingPickerComesBackWhenTheActivityIsRecreated() {
        // The controller is kept so that recreate() can later be called on the same activity.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup();
        fragment(controller.get()).findPreference("cardBackImageSetting").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity from saved state. The dialog fragment
        // opened above must come back from the fragment manager, so it is looked up on the new
        // activity.
        SettingsActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        assertTrue(picker.getDialog().isShowing());
        ListView list = ((AlertDialog) picker.getDialog()).getListView();
        // Row 1 of the card-back list should give index 1 and the summary "Design 2".
        list.getAdapter().getView(1, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("cardBackImageSettingIndex", -1));
        assertEquals("Design 2", fragment(activity).findPreference("cardBackImageSetting").getSummary().toString());
    }

    @Test
    public void fromTheGameFourSettingsAreHidden() {
        String[] hidden = {"cardImageSizeSetting", "cardBackImageSetting", "computerLevelSetting", "animationSpeedSetting"};
        String[] shown = {"tableBackImageSetting", "feedbackSettings", "sharesettings"};
        // A null extra stands for opening from the main screen, and "PlayActivity" for opening
        // from the game. The hidden keys must be visible only in the null case.
        for (String from : new String[]{null, "PlayActivity"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("ActivityName", from);
            PreferenceFragmentCompat fragment = fragment(open(intent));
            for (String key : hidden) {
                // The key is passed as the assertion message, so a failure names the preference.
                assertEquals(key, from == null, fragment.findPreference(key).isVisible());
            }
            for (String key : shown) {
                assertEquals(key, true, fragment.findPreference(key).isVisible());
            }
        }
    }

    @Test
    public void feedbackAndShareOpenChoosersWhenAnAppCanTakeThem() throws Exception {
        SettingsActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        ShadowActivity shadow = shadowOf(activity);
        Preference feedback = fragment(activity).findPreference("feedbackSettings");
        Preference share = fragment(activity).findPreference("sharesettings");
        feedback.performClick();
        share.performClick();
        // Before any app is registered, neither click starts an activity.
        assertNull(shadow.getNextStartedActivity());

        // A made-up activity is registered in Robolectric's package manager with two filters:
        // SENDTO on mailto and SEND of text/plain.
        ComponentName app = new ComponentName("mail.example", "mail.example.Send");
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        IntentFilter text = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        for (IntentFilter filter : new IntentFilter[]{mail, text}) {
            // Implicit intents resolve only to activities whose filters carry CATEGORY_DEFAULT, so
            // both filters need it.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
        }
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, mail);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, text);
        feedback.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT, so the scheme and the type are read
        // from that inner intent.
        assertEquals("mailto", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getScheme());
        share.performClick();
        chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }
}
