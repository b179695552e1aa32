package com.selrotor.alphabridge.example;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotor.alphabridge.R;
import com.selrotor.alphabridge.gui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: starts the launcher activity under Robolectric, which stands in for the phone,
 * and prints what the main screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuExample {
    @Test
    public void start() {
        // visible() also makes the window visible, beyond the create, start and resume done by
        // setup().
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        System.out.println(activity.getString(R.string.app_name) + ": main menu");
        print(activity.findViewById(R.id.rl), "");
    }

    private static void print(View view, String indent) {
        // Views without an id print no name. The entry name is the bare id, without package or
        // type.
        String name = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text);
        // Each level of nesting indents two more spaces.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
