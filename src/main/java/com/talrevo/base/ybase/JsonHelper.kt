package com.talrevo.base.ybase

import org.json.JSONObject

object JsonHelper {
    /** Both objects' keys in one object; on a clash the second wins. */
    @JvmStatic
    fun combineJson(first: JSONObject, second: JSONObject): JSONObject {
        val out = JSONObject(first.toString())
        second.keys().forEach { out.put(it, second.get(it)) }
        return out
    }
}
