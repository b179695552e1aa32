/*
 * Shows a full-screen dialog that lists bidding topics and opens the rules dialog for whichever
 * topic is tapped. onCreate applies the dialog style, onCreateView inflates the layout and binds
 * the title array to the list through an ArrayAdapter, and onStart stretches the dialog window to
 * fill the screen. A tap passes the row position to showRules, so list order decides which rules
 * page opens. The view cache is emptied whenever the view is destroyed.
 */
package app.bridge.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.selrotor.alphabridge.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BiddingIndexDialog extends DialogFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Row position is the only link to the rules content: tapping index 0 opens rules page 0, so
     * inserting or reordering titles shifts the page every later title opens.
     */
    private final String[] bidTitles = new String[]{
            "Introduction",
            "Standard American Bidding System",
            "Basic Point Count System",
            "Opening Bids",
            "No Trump Bids",
            "Preempt",
            "Weak Two Bid",
            "Strong Two Clubs",
            "Jacoby Transfer",
            "Stayman Convention",
            "Direct Overcall ",
            "Takeout Double",
            "Negative Double",
            "Blackwood Convention",
            "Gerber Convention"
    };

    /**
     * Only position is used; parent, view and id come from the click-listener signature. The rules
     * fragment is shown under the tag "rules" through the activity's support fragment manager.
     */
    private static final void showRules(FragmentActivity activity, AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        RulesDialogFragment.Companion.newInstance(position).show(activity.getSupportFragmentManager(), "rules");
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // Returns early when the fragment has no dialog or the dialog has no window yet; the
        // layout is set here in onStart because the window exists by this point.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built later in the lifecycle, or
        // it would not apply.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.biddingindex, container);
        ListView listView = view.findViewById(R.id.bidding_listView);
        FragmentActivity activity = getActivity();
        // When the fragment is not attached to an activity, the list gets neither adapter nor
        // click listener and shows empty.
        if (activity != null) {
            listView.setAdapter(new ArrayAdapter(activity, R.layout.biddinglist, bidTitles));
            listView.setOnItemClickListener((parent, itemView, position, id) -> showRules(activity, parent, itemView, position, id));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
