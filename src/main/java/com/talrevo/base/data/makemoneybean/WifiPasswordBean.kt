/*
 * Immutable holder for one nullable password, which defaults to null when omitted.
 */
package com.talrevo.base.data.makemoneybean

data class WifiPasswordBean(
    val password: String? = null
)
