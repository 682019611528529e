package com.talrevo.base.yuts

import com.blankj.utilcode.util.LogUtils

/** SDK log, written only when the app set logDebug. */
object YLogUtils {
    @JvmStatic
    fun e(msg: String) {
        if (YMmkvUtils.getBoolean("app_is_log_debug")) LogUtils.e(msg)
    }
}
