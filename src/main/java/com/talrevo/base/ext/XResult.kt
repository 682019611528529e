package com.talrevo.base.ext

/**
 * Single-method callback that hands back one string result.
 */
interface XResult {
    fun result(s: String)
}
