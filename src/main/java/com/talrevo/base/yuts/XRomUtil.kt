/*
 * Tells whether Build.MANUFACTURER is Xiaomi, ignoring letter case.
 */
package com.talrevo.base.yuts

import android.os.Build

object XRomUtil {
    @JvmStatic
    fun isXiaomi(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
}
