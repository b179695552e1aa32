/*
 * Checks under Robolectric that a StartActivityAction with a null intent starts nothing, and that
 * one with an intent starts it for a result with its request code.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityActionTest {
    @Test
    public void startsItsIntentForAResultAndNothingWithoutOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new StartActivityAction(null, activity, 43).execute();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent intent = new Intent("app.service.RESOLVE");
        new StartActivityAction(intent, activity, 42).execute();
        // The shadow records the intent and request code that were passed to the activity, so both
        // can be compared with what the action was given.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(intent, started.intent);
        assertEquals(42, started.requestCode);
    }
}
