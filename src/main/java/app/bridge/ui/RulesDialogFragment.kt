/*
 * Full-screen dialog that shows one bridge rules text chosen by an integer id. newInstance stores
 * the id in the arguments, onCreate applies the custom dialog style, and onCreateView reads the
 * matching raw text resource line by line into a TextView. onStart then stretches the dialog
 * window to fill the screen.
 */
package app.bridge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.selrotor.alphabridge.R

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class RulesDialogFragment : DialogFragment() {
    /**
     * Stays 0 when no id is passed, which selects the introduction text.
     */
    private var biddingFileId = 0
    override fun onStart() {
        super.onStart()
        // getDialog() is null when the fragment is not shown as a dialog, so the resize is skipped
        // then.
        val dialog = dialog
        if (dialog != null) {
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.rules_content, container)
        val rulesText = view.findViewById<TextView>(R.id.rulesText)
        val sb = StringBuilder()
        val bundle = arguments
        // A missing key leaves the previous value, 0 on a fresh fragment.
        if (bundle?.containsKey("biddingFileID") == true) {
            biddingFileId = bundle.getInt("biddingFileID")
        }
        // Ids 1 to 14 map to lessons 02 to 15, one step ahead; for example id 8 opens the Jacoby
        // transfer text. Any other id, including 0 or a negative one, falls back to the
        // introduction.
        val stream = when (biddingFileId) {
            1 -> resources.openRawResource(R.raw.how2play_02_standard_american_bidding_system)
            2 -> resources.openRawResource(R.raw.how2play_03_basic_point_count_system)
            3 -> resources.openRawResource(R.raw.how2play_04_opening_bids)
            4 -> resources.openRawResource(R.raw.how2play_05_no_trump_bids)
            5 -> resources.openRawResource(R.raw.how2play_06_preempt)
            6 -> resources.openRawResource(R.raw.how2play_07_weak_two_bid)
            7 -> resources.openRawResource(R.raw.how2play_08_strong_two_clubs)
            8 -> resources.openRawResource(R.raw.how2play_09_jacoby_transfer)
            9 -> resources.openRawResource(R.raw.how2play_10_stayman_convention)
            10 -> resources.openRawResource(R.raw.how2play_11_overcall_direct)
            11 -> resources.openRawResource(R.raw.how2play_12_takeout_double)
            12 -> resources.openRawResource(R.raw.how2play_13_negative_double)
            13 -> resources.openRawResource(R.raw.how2play_14_blackwood_convention)
            14 -> resources.openRawResource(R.raw.how2play_15_gerber_convention)
            else -> resources.openRawResource(R.raw.how2play_01_introduction)
        }
        val reader = BufferedReader(InputStreamReader(stream))
        try {
            var line: String? = ""
            // readLine strips line terminators, so each line gets a newline appended and non-empty
            // text always ends with one.
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
                sb.append("\n")
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        } finally {
            // Closing the reader also closes the wrapped resource stream.
            reader.close()
        }

        rulesText.text = sb
        return view
    }

    companion object {

        fun newInstance(biddingFileId: Int): RulesDialogFragment {
            val rulesDialogFragment = RulesDialogFragment()
            val args = Bundle().apply {
                putInt("biddingFileID", biddingFileId)
            }
            rulesDialogFragment.arguments = args
            return rulesDialogFragment
        }
    }
}
