/*
 * Reads single values from the current theme, each by one attribute: a text color, a button
 * background and an icon. Each has a built-in fallback for when the theme leaves the attribute
 * unset.
 */
package com.dorvonix.ui.utils

import android.content.Context
import com.dorvonix.ui.R

object ZSStyleUtils {
    fun getTextColor(context: Context): Int {
        val attrs = intArrayOf(R.attr.select_text_cl)
        val ta = context.theme.obtainStyledAttributes(attrs)
        val ccc = ta.getColor(0, context.resources.getColor(R.color.color_yellow))
        // The typed array must be recycled once read, so the value is taken out first.
        ta.recycle()
        return ccc
    }

    fun getButtonBg(context: Context): Int {
        val attrs = intArrayOf(R.attr.select_tap)
        val ta = context.theme.obtainStyledAttributes(attrs)
        val ccc = ta.getResourceId(0, R.drawable.shape_tab_selector)
        ta.recycle()
        return ccc
    }

    fun getConvertIcon(context: Context): Int {
        val attrs = intArrayOf(R.attr.select_convert_icon)
        val ta = context.theme.obtainStyledAttributes(attrs)
        val ccc = ta.getResourceId(0, R.mipmap.icon_video_unselected)
        ta.recycle()
        return ccc
    }
}
