/*
 * Stores and reads typed values in MMKV's process-wide default store, so each key is shared by
 * every caller in the app. Each getter returns its default when the key is missing.
 */
package com.talrevo.base.yuts

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/** Typed get/set over the default MMKV store. */
object YMmkvUtils {
    /**
     * The store is looked up on each access, so MMKV must be initialized before the first call.
     */
    private val kv: MMKV get() = MMKV.defaultMMKV()

    @JvmStatic
    fun set(key: String, value: Any) {
        // The value's runtime type picks the encode overload. Any other type is stored as its
        // toString() and reads back only through getString.
        when (value) {
            is String -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Boolean -> kv.encode(key, value)
            is Double -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Parcelable -> kv.encode(key, value)
            else -> kv.encode(key, value.toString())
        }
    }

    @JvmStatic
    fun setParcelable(key: String, value: Parcelable) {
        kv.encode(key, value)
    }

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = kv.decodeParcelable(key, clazz)

    /**
     * The elvis also turns a null decode into def.
     */
    @JvmStatic
    @JvmOverloads
    fun getString(key: String, def: String = ""): String = kv.decodeString(key, def) ?: def

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, def: Int = 0): Int = kv.decodeInt(key, def)

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, def: Long = 0): Long = kv.decodeLong(key, def)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, def: Boolean = false): Boolean = kv.decodeBool(key, def)

    @JvmStatic
    @JvmOverloads
    fun getDouble(key: String, def: Double = 0.0): Double = kv.decodeDouble(key, def)
}
