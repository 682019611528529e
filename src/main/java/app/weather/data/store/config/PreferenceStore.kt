package app.weather.data.store.config

import com.blankj.utilcode.util.SPUtils

/**
 * The app's one key-value store, on Blankj's default SPUtils file: what `sp` writes is read here
 * and the other way round. Absent keys read as 0, false or null.
 */
object PreferenceStore {
    private val sp: SPUtils get() = SPUtils.getInstance()

    fun put(key: String, value: Any?) {
        when (value) {
            null -> sp.remove(key)
            is Boolean -> sp.put(key, value)
            is Int -> sp.put(key, value)
            is Long -> sp.put(key, value)
            is Float -> sp.put(key, value)
            else -> sp.put(key, value.toString())
        }
    }

    fun putInt(key: String, value: Int) = put(key, value)

    fun putString(key: String, value: String?) = put(key, value)

    fun getInt(key: String): Int = sp.getInt(key, 0)

    fun getString(key: String): String? = sp.getString(key, null)

    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)
}
