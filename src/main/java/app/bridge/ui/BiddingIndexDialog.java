package app.bridge.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.selrotor.alphabridge.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BiddingIndexDialog extends DialogFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();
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

    private static final void showRules(FragmentActivity it, AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(it, "$it");
        FragmentManager supportFragmentManager = it.getSupportFragmentManager();
        RulesDialogFragment.Companion.newInstance(position).show(supportFragmentManager, "rules");
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        window.setLayout(-1, -1);
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.biddingindex, container);
        ListView listView = (ListView) view.findViewById(R.id.bidding_listView);
        FragmentActivity activity = getActivity();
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
