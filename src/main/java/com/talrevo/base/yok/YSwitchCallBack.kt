/*
 * Result callback: success with an entry, which may be null, or error.
 */
package com.talrevo.base.yok

import com.talrevo.base.mode.YLuckRelevantEntry

interface YSwitchCallBack {
    fun success(entry: YLuckRelevantEntry?)
    fun error()
}
