/*
 * Picker dialog for the table colour setting that builds its instances like the other picker
 * dialogs. On dismiss it also restarts SettingsActivity when that activity hosts it, carrying over
 * the ActivityName extra.
 */
package app.bridge.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.selrotor.alphabridge.gui.settings.SettingsActivity
import com.selrotor.alphabridge.gui.settings.TableColorPreference

internal class TableColorPreferenceDialog(private val mContext: Context? = null) : IconPickerDialog() {

    fun newInstance(key: String): TableColorPreferenceDialog {
        val dialog = TableColorPreferenceDialog(/* mContext = */ mContext)
        val args = Bundle(/* capacity = */ 1).apply {
            putString("key", key)
        }
        dialog.arguments = args
        return dialog
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing SettingsActivity in the task,
     * and with the default launch mode that instance is recreated.
     */
    override fun dismiss() {
        if (activity is SettingsActivity) {
            val settingsActivityName: String? = activity?.intent?.getStringExtra("ActivityName")
            val intent = Intent(activity, SettingsActivity::class.java)
            intent.putExtra("ActivityName", settingsActivityName)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        super.dismiss()
    }

    override fun getListPreference(): TableColorPreference = preference as TableColorPreference
}
