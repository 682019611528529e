package com.talrevo.base.ext

/**
 * Single-method callback that delivers an oaid string.
 */
interface XCall {
    fun oaid(oaid: String)
}
