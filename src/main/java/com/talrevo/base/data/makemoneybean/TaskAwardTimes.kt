/*
 * A times count and a last time, both zero in ZERO.
 */
package com.talrevo.base.data.makemoneybean

data class TaskAwardTimes(var times: Int = 0, var lastTime: Long = 0) {
    companion object {
        @JvmField
        val ZERO = TaskAwardTimes()
    }
}
