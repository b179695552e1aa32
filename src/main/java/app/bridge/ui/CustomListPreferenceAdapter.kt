/*
 * Binds a list of icon items to rows showing a name, a drawable and a radio button, inside a
 * dialog fragment. Each row reflects its item's checked flag, and tapping a row makes that item
 * the single checked one and closes the dialog. The icons list is shared with the caller, so its
 * checked flags carry the selection out of the adapter.
 */
package app.bridge.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.selrotor.alphabridge.R

/**
 * Custom adapter to show icon items as radio buttons with an image.
 *
 */
class CustomListPreferenceAdapter(private val context: Context, private val layoutResource: Int, private val icons: MutableList<IconItem>, private val fragment: DialogFragment) : ArrayAdapter<IconItem>(context, layoutResource, icons) {

    /**
     * Clears every other item's flag, so exactly one item is checked after a tap, then dismisses
     * the owning dialog.
     */
    private fun selectIcon(view: View, position: Int) {
        for (i in icons.indices) {
            icons[i].isChecked = i == position
        }

        fragment.dismiss()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        // A recycled row already holds its ViewHolder in its tag, so the findViewById lookups run
        // only when a row is first inflated.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(layoutResource, parent, false)

            holder = ViewHolder().apply {
                iconName = view.findViewById(R.id.iconName)
                iconImage = view.findViewById(R.id.iconImage)
                iconRadio = view.findViewById(R.id.iconRadio)
            }

            view.tag = holder
        } else {
            view = convertView
            holder = view.getTag() as ViewHolder
        }
        holder.iconName?.text = icons[position].name
        // The drawable is looked up by resource name: the item's file field must match a drawable
        // name in this package.
        val id = context.resources.getIdentifier(icons[position].file, "drawable", context.packageName)
        holder.iconImage?.setImageResource(id)
        holder.iconRadio?.isChecked = icons[position].isChecked

        // The listener is reattached on every bind, so a recycled row reports its current position
        // rather than the one it was first created for.
        view.setOnClickListener { v -> selectIcon(v, position) }

        return view
    }

    private class ViewHolder {
        var iconName: TextView? = null
        var iconImage: ImageView? = null
        var iconRadio: RadioButton? = null
    }
}
