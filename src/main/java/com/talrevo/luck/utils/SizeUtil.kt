package com.talrevo.luck.utils

import android.app.Activity

object SizeUtil {
    /** Width of the activity's display in pixels. */
    @JvmStatic
    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels
}
