/*
 * Shows a ListPreference as a list of icons, marks the one whose saved index matches, and on close
 * writes the checked item's index and name back. onPrepareDialogBuilder must run before
 * onDialogClosed, since it fills iconFile, iconName and icons; if those are still unset, reading
 * them throws an uninitialized-property exception. The saved index is kept under the preference
 * key with "Index" appended, next to the preference's own value. Both methods reach the preference
 * through getListPreference.
 */
package app.bridge.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import app.res2.PreferenceDialogBase;
import com.selrotor.alphabridge.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IconPickerDialog extends PreferenceDialogBase {
    private final Context context;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private List<IconItem> icons;
    /**
     * Index of the checked icon; loaded from preferences when the dialog is built and overwritten
     * with the checked position when it closes.
     */
    private int selected;
    /**
     * Filled from the preference's entries, while iconName comes from its entryValues; both are
     * indexed together, so position i in each describes the same icon.
     */
    private CharSequence[] iconFile;
    private CharSequence[] iconName;

    public IconPickerDialog() {
        this.context = null;
    }

    public IconPickerDialog(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        CharSequence[] names = this.iconName;

        if (names == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconName");
            names = null;
        }
        // Loops over iconName's length but indexes icons, which is safe only because
        // onPrepareDialogBuilder builds exactly one item per name.
        int n = names.length;
        for (int i = 0; i < n; i++) {
            List<IconItem> iconList = this.icons;
            if (iconList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("icons");
                iconList = null;
            }
            // Stops at the first checked item; if none is checked nothing is saved. positiveResult
            // is not consulted, so closing by Cancel still saves the checked item.
            if (iconList.get(i).isChecked()) {
                this.selected = i;
                // The selected position is stored under the preference key followed by "Index"
                SharedPreferences.Editor edit = getListPreference().getSharedPreferences().edit();
                edit.putInt(getListPreference().getKey() + "Index", this.selected);
                edit.commit();
                // The entry value (the icon name) becomes the preference value, not the file.
                getListPreference().setValue(iconList.get(i).getName());
                break;
            }
        }
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.setNegativeButton("Cancel", null);
        // The positive button is cleared so only Cancel shows; the adapter is handed this dialog,
        // and item choice happens through the list.
        builder.setPositiveButton(null, null);
        CharSequence[] entries = getListPreference().getEntries();
        Intrinsics.checkNotNullExpressionValue(entries, "getListPreference().getEntries()");
        this.iconFile = entries;
        CharSequence[] entryValues = getListPreference().getEntryValues();
        Intrinsics.checkNotNullExpressionValue(entryValues, "getListPreference().getEntryValues()");
        this.iconName = entryValues;
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        Intrinsics.checkNotNullExpressionValue(sharedpreferences, "getDefaultSharedPreferences(context)");
        // Defaults to 0, so the first icon is checked when no index has been stored.
        this.selected = sharedpreferences.getInt(getListPreference().getKey() + "Index", 0);
        this.icons = new ArrayList();
        CharSequence[] names = this.iconName;
        if (names == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconName");
            names = null;
        }
        int n = names.length;
        for (int i = 0; i < n; i++) {
            CharSequence[] currentNames = this.iconName;
            if (currentNames == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconName");
                currentNames = null;
            }
            String name = currentNames[i].toString();
            CharSequence[] currentFiles = this.iconFile;
            if (currentFiles == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconFile");
                currentFiles = null;
            }
            String file = currentFiles[i].toString();
            // At most one item is checked; for example, selected 2 with four names checks only
            // item 2, while a stored index of 4 or more checks none.
            boolean checked = i == this.selected;
            IconItem iconItem = new IconItem(name, file, checked);
            List<IconItem> iconList = this.icons;
            if (iconList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("icons");
                iconList = null;
            }
            iconList.add(iconItem);
        }
        List<IconItem> iconList = this.icons;
        if (iconList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icons");
            iconList = null;
        }
        // The adapter receives the same list object that onDialogClosed later scans for a checked
        // item.
        CustomListPreferenceAdapter customListPreferenceAdapter = new CustomListPreferenceAdapter(requireContext(),
                R.layout.item_picker,
                iconList, this);
        builder.setAdapter(customListPreferenceAdapter, null);
        // Called after the adapter is set, so the base class builds on the configured builder.
        super.onPrepareDialogBuilder(builder);
    }


    public ListPreference getListPreference() {
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }
}
