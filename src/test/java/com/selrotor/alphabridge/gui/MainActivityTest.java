/*
 * Starts the main menu activity under Robolectric and checks its buttons, its colour theme and its
 * leave dialog. The theme comes from the default shared preferences key tableBackImageSettingIndex
 * and must colour both the root layout and each button's gradient background. The exit button and
 * the back key must show the same leave dialog. Cancelling dismisses the dialog and keeps the
 * activity, while confirming finishes the activity and clears AppSession before
 * Process.killProcess is reached, which a custom shadow turns into an exception.
 */
package com.selrotor.alphabridge.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.selrotor.alphabridge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import session.AppSession;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity start() {
        // setup takes the activity through create, start and resume, so its layout is inflated
        // before any view is read.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    private static void assertTheme(MainActivity activity, int colorId) {
        assertEquals(color(colorId), ((ColorDrawable) activity.findViewById(R.id.rl).getBackground()).getColor());
        for (int id : new int[]{R.id.playButton, R.id.settingbutton, R.id.schoolbutton, R.id.exitbutton}) {
            // getCurrent picks the drawable for the button's present state, which must be a
            // GradientDrawable filled with the theme colour.
            GradientDrawable background = (GradientDrawable) activity.findViewById(id).getBackground().getCurrent();
            assertEquals(color(colorId), background.getColor().getDefaultColor());
        }
    }

    @Test
    public void showsTheMenuInBlueByDefault() {
        MainActivity activity = start();
        for (int id : new int[]{R.id.playButton, R.id.settingbutton, R.id.schoolbutton, R.id.exitbutton}) {
            Button button = activity.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertFalse(button.getText().toString().isEmpty());
        }
        assertNotNull(((ImageView) activity.findViewById(R.id.homeAKQJ)).getDrawable());
        assertTheme(activity, R.color.light_blue);
    }

    @Test
    public void savedTableColourSetsTheTheme() {
        // Stored indexes 0, 1 and 2 select blue, pink and green, in that order.
        int[] colors = {R.color.light_blue, R.color.light_pink, R.color.light_green};
        for (int index = 0; index < 3; index++) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putInt("tableBackImageSettingIndex", index).commit();
            // Each round starts a fresh activity, which must pick up the index just stored.
            assertTheme(start(), colors[index]);
        }
    }

    private static Dialog assertLeaveDialog(MainActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.leaveapp), ((TextView) dialog.findViewById(R.id.text_alert)).getText().toString());
        return dialog;
    }

    @Test
    public void exitAsksAndCancelCloses() {
        MainActivity activity = start();
        activity.findViewById(R.id.exitbutton).performClick();
        Dialog dialog = assertLeaveDialog(activity);
        dialog.findViewById(R.id.button_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only dismisses the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksTheSame() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertLeaveDialog(activity);
    }

    /** Ends the click where killProcess ends the app on a phone (Robolectric's only records it). */
    @Implements(Process.class)
    public static class ProcessEndsAtKill extends ShadowProcess {
        @Implementation
        protected static void killProcess(int pid) {
            // Throwing stops the click handler at the kill, so the test can check the state the
            // app leaves behind at that moment.
            throw new IllegalStateException("process killed");
        }
    }

    @Test
    @Config(shadows = ProcessEndsAtKill.class)
    public void confirmingTheLeaveClosesTheSessionBeforeTheProcessIsKilled() {
        // The two paths to the dialog, the exit button and back, must end the same way.
        for (boolean back : new boolean[]{false, true}) {
            MainActivity activity = start();
            if (back) {
                activity.onBackPressed();
            } else {
                activity.findViewById(R.id.exitbutton).performClick();
            }
            View confirm = assertLeaveDialog(activity).findViewById(R.id.button_confirm);
            // The exception escaping the click proves that the confirm handler reached
            // killProcess.
            assertThrows(IllegalStateException.class, confirm::performClick);
            assertTrue(activity.isFinishing());
            // This is checked after the throw, so it shows the activity finished and AppSession
            // was cleared before the kill.
            assertNull(AppSession.instance());
        }
    }
}
