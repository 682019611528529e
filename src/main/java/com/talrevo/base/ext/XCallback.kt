package com.talrevo.base.ext

import org.json.JSONObject

/**
 * Callback with a failure path taking a string and a success path taking a JSONObject.
 */
interface XCallback {
    fun error(info: String)
    fun successful(registerId: JSONObject)
}
