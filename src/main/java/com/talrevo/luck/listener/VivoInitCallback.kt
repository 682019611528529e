/*
 * Reports initialization success, or failure with an optional error message.
 */
package com.talrevo.luck.listener

interface VivoInitCallback {
    fun onSuccess()

    fun onFail(errorMsg: String?)
}
