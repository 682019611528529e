/*
 * Wraps a single Int status; equality and copy depend only on it.
 */
package com.talrevo.base.data.makemoneybean

data class DoCashBean(
    val status: Int
)
