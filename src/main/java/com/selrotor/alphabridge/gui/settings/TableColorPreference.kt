/*
 * A ListPreference with no added behaviour, built from context and attributes.
 */
package com.selrotor.alphabridge.gui.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference

class TableColorPreference(context: Context, attrs: AttributeSet?) : ListPreference(context, attrs)
