/*
 * Base for preference dialogs that ignore closing, positive or not.
 */
package app.res2;

import androidx.preference.PreferenceDialogFragmentCompat;

public abstract class PreferenceDialogBase extends PreferenceDialogFragmentCompat {

    @Override
    public void onDialogClosed(boolean positiveResult) {
    }
}
