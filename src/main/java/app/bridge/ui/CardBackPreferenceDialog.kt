/*
 * Picker dialog for the card back setting: newInstance builds a fresh dialog carrying the
 * preference key in its arguments, and getListPreference narrows the bound preference to
 * CardBackPreference.
 */
package app.bridge.ui

import android.content.Context
import android.os.Bundle

import com.selrotor.alphabridge.gui.settings.CardBackPreference

internal class CardBackPreferenceDialog(private val mContext: Context? = null) : IconPickerDialog() {

    fun newInstance(key: String): CardBackPreferenceDialog {
        val dialog = CardBackPreferenceDialog(/* mContext = */ mContext)
        val args = Bundle(/* capacity = */ 1).apply {
            putString("key", key)
        }
        dialog.arguments = args
        return dialog
    }

    /**
     * The cast throws ClassCastException if the bound preference is any other type.
     */
    override fun getListPreference(): CardBackPreference = preference as CardBackPreference
}
