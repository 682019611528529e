@file:JvmName("XextKt")

package com.talrevo.base.ext

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrevo.base.ybase.YBastApp
import com.talrevo.base.yuts.YMmkvUtils
import java.util.UUID

/** Hidden strings stay as they are: this returns its argument unchanged (no decoding). */
fun decode(s: String?): String = s ?: ""

@JvmName("decodeReceiver")
fun String?.decode(): String = decode(this)

/** A list of ints: the JSON array stored under key, or else the given JSON text; empty when neither parses. */
fun getList(key: String?, json: String?): List<Int> {
    val text = key?.let { YMmkvUtils.getString(it) }?.takeIf { it.isNotEmpty() } ?: json
    return try {
        Gson().fromJson<List<Int>>(text, object : TypeToken<List<Int>>() {}.type) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}

/** The device fingerprint id, made once (block may shape it) and kept in MMKV "DeviceId". */
@JvmOverloads
fun initDeviceId(cb: XResult, block: ((String) -> String)? = null) {
    var id = YMmkvUtils.getString("DeviceId")
    if (id.isEmpty()) {
        val raw = UUID.randomUUID().toString().replace("-", "")
        id = block?.invoke(raw) ?: raw
        YMmkvUtils.set("DeviceId", id)
    }
    cb.result(id)
}

fun initDeviceId2(cb: XResult) = initDeviceId(cb)

fun isPhoneState(): Boolean = ContextCompat.checkSelfPermission(
    YBastApp.yApp, Manifest.permission.READ_PHONE_STATE
) == PackageManager.PERMISSION_GRANTED
