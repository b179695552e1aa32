package app.bridge.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.b_2;
import androidx.preference.ListPreference;
import androidx.preference.g_2;

import app.res2.PreferenceDialog;

import com.selrotor.alphabridge.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IconPickerDialog extends PreferenceDialog {
    private List<IconItem> icons;
    private CharSequence[] iconName;
    private CharSequence[] iconFile;
    private int selectedIndex;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private final Context mContext;

    public IconPickerDialog(Context mContext) {
        super();
        this.mContext = mContext;
    }

    @Override
    public void b2(boolean positiveResult) {
        super.b2(positiveResult);
        for (int i = 0; i < iconName.length; i++) {
            if (icons.get(i).isChecked()) {
                getListPreference().u0(icons.get(i).getName());
                selectedIndex = i;

                SharedPreferences.Editor editor = getListPreference().A().edit();
                editor.putInt(getListPreference().q() + "Index", selectedIndex);
                editor.commit();
                return;
            }
        }
    }

    @Override
    protected void c2(b_2.a_2 builder) {
        builder.h("Cancel", null);
        builder.j(null, null);
        iconFile = getListPreference().L0();
        iconName = getListPreference().N0();
        SharedPreferences pref = g_2.b(u());
        selectedIndex = pref.getInt(getListPreference().q() + "Index", 0);
        icons = new ArrayList<>();
        for (int i = 0; i < iconName.length; i++) {
            IconItem item = new IconItem(iconName[i].toString(), iconFile[i].toString(), i == selectedIndex);
            icons.add(item);
        }
        CustomListPreferenceAdapter adapter = new CustomListPreferenceAdapter(mContext, R.layout.item_picker, icons, this);
        builder.c(adapter, null);
        super.c2(builder);
    }

    public ListPreference getListPreference() {
        throw null;
    }

    public void clearIcons() {
        throw null;
    }

    @Override
    public void v0() {
        super.v0();
        clearIcons();
    }
}
