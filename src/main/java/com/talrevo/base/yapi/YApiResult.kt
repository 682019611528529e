package com.talrevo.base.yapi

/** Every answer of the SDK's server: code 200 means success. */
data class YApiResult<T>(val code: Int, val message: String, var data: T) {
    /** Returns data for code 200; any other code throws XApiException. */
    fun apiData(): T {
        if (code != 200) {
            throw XApiException(code, message)
        }
        return data
    }
}
