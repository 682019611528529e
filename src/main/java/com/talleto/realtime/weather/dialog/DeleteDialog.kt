/*
 * Shows a two-stage account-cancellation confirmation: the constructor's step picks the title,
 * button label and warning text that init fills in, and the confirm button calls an optional
 * OnClickListen before closing.
 */
package com.talleto.realtime.weather.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.text.Html
import android.widget.TextView
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.ext.click

/**
 * 注销APP及提示
 */

class DeleteDialog(context: Context, private var step:Int) : BKBaseDialog(context) {

    /**
     * Stays null unless assigned here or through setSurekListen, in which case confirm only
     * dismisses.
     */
    var onClickListen: OnClickListen? = null


    override fun setWidthScale(): Float {
        return 0.8f
    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun init() {
        // Only step 1 gets the first-stage wording; every other value, such as 0 or 3, falls to
        // the else branch.
        if (step == 1){
            findViewById<TextView>(R.id.tv_sure).text = "确定"
            findViewById<TextView>(R.id.tv_title).text = "确认注销"
            // The font tag shows the middle phrase in red within otherwise plain text.
            findViewById<TextView>(R.id.tv_content).text = Html.fromHtml("我们将"
                    +"<font color=\"#FF3E3E\">"+"彻底删除你的相关信息" +"</font>"+"，一旦删除将不可恢复，请确认是否注销")
        }else{
            findViewById<TextView>(R.id.tv_sure).text = "注销"
            findViewById<TextView>(R.id.tv_title).text = "注销提示"
            findViewById<TextView>(R.id.tv_content).text = Html.fromHtml("注销账号是"
                    +"<font color=\"#FF3E3E\">"+"不可恢复的操作，"+"</font>"+"操作之前请确认与账号相关的服务均可进行妥善处理")
        }

        findViewById<TextView>(R.id.tv_sure).click{
            // The listener runs before dismiss, so it still sees the dialog showing.
            onClickListen?.onClickAgree()
            dismiss()
        }

        // Cancel closes without notifying the listener.
        findViewById<TextView>(R.id.tv_cancel).click{
            dismiss()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_delete
    }

    fun setSurekListen(onClickListen: OnClickListen) {
        this.onClickListen = onClickListen
    }

    interface OnClickListen {
        fun onClickAgree()
    }
}
