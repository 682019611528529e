package com.tianqi.bk.weather.util

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * Puts a text on the clipboard.
 */
object ZSCopyUtils {
    fun toCopy(text: String) {
        ClipboardUtils.copyText(text)
        ToastUtils.showShort("复制成功")
    }
}
