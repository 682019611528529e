/*
 * Result callback: success with a JSONObject, which may be null, or error with a message.
 */
package com.talrevo.base.yok

import org.json.JSONObject

interface YTrackTagCallBack {
    fun success(jsonObject: JSONObject?)
    fun error(s: String)
}
