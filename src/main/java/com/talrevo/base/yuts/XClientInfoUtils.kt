package com.talrevo.base.yuts

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.talrevo.base.ybase.YBastApp

object XClientInfoUtils {
    /** The IMEI, or null where the system withholds it (API 29+, or no READ_PHONE_STATE). */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getImei(): String? = try {
        (YBastApp.yApp.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
    } catch (e: Exception) {
        null
    }
}
