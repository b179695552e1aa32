/*
 * Drives MainActivity under Robolectric. A click on the school button opens the dialog tagged
 * "rules", whose list holds the topic titles. A click on a list item opens a RulesDialogFragment,
 * whose text should begin with that topic's title. Each test sets up a fresh activity.
 */
package app.bridge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.selrotor.alphabridge.R;
import com.selrotor.alphabridge.gui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RulesScreenTest {
    private ListView openIndex(MainActivity activity) {
        activity.findViewById(R.id.schoolbutton).performClick();
        // Runs the queued main-looper work, so the click's fragment transaction has been committed
        // before the fragment is looked up.
        ShadowLooper.idleMainLooper();
        BiddingIndexDialog index = (BiddingIndexDialog) activity.getSupportFragmentManager().findFragmentByTag("rules");
        return index.requireView().findViewById(R.id.bidding_listView);
    }

    private String openTopic(MainActivity activity, ListView list, int position) {
        // performItemClick needs a row view, so one is built from the adapter for that position;
        // the position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
        RulesDialogFragment rules = null;
        // Keeps the last RulesDialogFragment in the list. If none is found, rules stays null and
        // the test fails on the next line.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RulesDialogFragment) {
                rules = (RulesDialogFragment) fragment;
            }
        }
        return ((TextView) rules.requireView().findViewById(R.id.rulesText)).getText().toString();
    }

    @Test
    public void indexListsTheFifteenTopics() {
        ListView list = openIndex(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Positions 0, 9 and 14 check the first, a middle and the last of the 15 titles.
        assertEquals(15, list.getAdapter().getCount());
        assertEquals("Introduction", list.getAdapter().getItem(0));
        assertEquals("Stayman Convention", list.getAdapter().getItem(9));
        assertEquals("Gerber Convention", list.getAdapter().getItem(14));
    }

    @Test
    public void topicOpensItsText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openIndex(activity);
        // Each topic's text starts with its title followed by a newline.
        assertTrue(openTopic(activity, list, 9).startsWith("Stayman Convention\n"));
        assertTrue(openTopic(activity, list, 0).startsWith("Introduction\n"));
    }
}
