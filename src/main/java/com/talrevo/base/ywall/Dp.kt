/*
 * Converts dp to whole pixels using the system density, rounded: 10 dp at density 2.75 gives 28.
 */
package com.talrevo.base.ywall

import android.content.res.Resources

object Dp {
    @JvmStatic
    fun toPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
