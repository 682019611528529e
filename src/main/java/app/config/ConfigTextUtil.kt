package app.config

import org.json.JSONTokener

/** Reads a configuration text (JSON) into org.json values: a JSONArray, JSONObject, string or number. */
object ConfigTextUtil {
    @JvmStatic
    fun read(text: String): Any? = JSONTokener(text).nextValue()
}
