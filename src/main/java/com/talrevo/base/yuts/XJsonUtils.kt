/*
 * Reads JSON text from the app's assets and parses it with Gson into config and bean types,
 * passing the text through decode before parsing. Errors are printed, and the result becomes an
 * empty string or null.
 */
package com.talrevo.base.yuts

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrevo.base.ext.decode
import com.talrevo.base.mode.YBean
import com.talrevo.base.mode.YConfigBean
import com.talrevo.base.mode.YLuckRelevantEntry
import com.talrevo.base.ybase.YBastApp
import java.io.BufferedReader
import java.io.InputStreamReader

object XJsonUtils {
    //离线json字符串
    fun getJson(fileName: String): String {
        // Lines are joined without newlines, so line breaks in the asset are dropped, and a
        // missing asset yields "".
        val sb = java.lang.StringBuilder()
        try {
            val am: AssetManager = YBastApp.yApp!!.assets
            val bf = BufferedReader(InputStreamReader(am.open(fileName)))
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                sb.append(line)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    //离线json字符串
    fun getList(): List<YBean?>? {
        var list: List<YBean>? = null
        try {
            // The TypeToken keeps the generic List element type that Gson needs at runtime.
            val type = object : TypeToken<List<YBean?>?>() {}.type
            val json = getJson(decode(""))
            list = Gson().fromJson<List<YBean>>(decode(json), type)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return list
    }

    fun saveDefaultConfigYBean(): YLuckRelevantEntry? {
        try {
            val jsonString = getJson("default_config.json")
            var bean =
                Gson().fromJson(decode(jsonString), YLuckRelevantEntry::class.java)
            // The decoded config text is logged only when the "app_is_log_debug" flag is set.
            if (YMmkvUtils.getBoolean(
                    "app_is_log_debug",
                    false
                ) == true
            ) {
                YLogUtils.e("saveDefaultConfigYBean" + decode(jsonString))
            }
            return bean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getConfigList(): List<YConfigBean?>? {
        var list: List<YConfigBean>? = null
        try {
            val type = object : TypeToken<List<YConfigBean?>?>() {}.type
            val json = getJson(decode(""))
            list = Gson().fromJson<List<YConfigBean>>(decode(json), type)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return list
    }
}
