/*
 * A show flag with its text, hidden and empty by default.
 */
package com.talrevo.base.data.makemoneybean

data class FixedContent(var isShow: Boolean = false, var content: String = "")
