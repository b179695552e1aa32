package app.bridge.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.d_2;
import androidx.fragment.app.e_2;
import androidx.fragment.app.n_2;

import com.selrotor.alphabridge.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BiddingIndexDialog extends d_2 {
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private final String[] bidTitles = new String[]{
            "Introduction", "Standard American Bidding System",
            "Basic Point Count System",
            "Opening Bids", "No Trump Bids",
            "Preempt", "Weak Two Bid", "Strong Two Clubs", "Jacoby Transfer",
            "Stayman Convention",
            "Direct Overcall ", "Takeout Double", "Negative Double",
            "Blackwood Convention",
            "Gerber Convention"
    };

    private static final void showRules(e_2 activity, AdapterView parent, View itemView, int position, long id) {
        n_2 fragmentManager = activity.B();
        RulesDialogFragment.Companion.newInstance(position).W1(fragmentManager, "rules");
    }

    @Override
    public void L0() {
        super.L0();
        Dialog dialog = this.N1();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        }
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void o0(Bundle savedInstanceState) {
        super.o0(savedInstanceState);
        this.U1(0, R.style.CustomDialog);
    }

    @Override
    public View s0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout using the passed inflater and container
        View view = inflater.inflate(R.layout.biddingindex, container);
        ListView listView = view.findViewById(R.id.bidding_listView);
        e_2 it = m();
        if (it != null) {
            ListAdapter adapter = new ArrayAdapter<>(it, R.layout.biddinglist, bidTitles);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, itemView, position, id) -> showRules(it, parent, itemView, position, id));
        }
        return view;
    }

    @Override
    public void v0() {
        super.v0();
        clearViewCache();
    }
}
