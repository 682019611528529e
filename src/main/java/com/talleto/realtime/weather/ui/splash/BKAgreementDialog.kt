/*
 * Shows a modal consent dialog with clickable links to the privacy policy and the user service
 * agreement. showAgreementDialog creates it for an activity, stores the callback and the owner
 * activity, and shows it. onCreate then sets a transparent, full-width window and calls initView,
 * which builds the link text and the two buttons. Cancel reports onDelay and leaves the dialog
 * open, agree reports onAgree and then dismisses, and the back key finishes the owner activity.
 */
package com.talleto.realtime.weather.ui.splash

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.ui.web.BKWebHelper

class BKAgreementDialog : Dialog {
    /**
     * Both button handlers dereference this with !!, so tapping a button with no callback set
     * throws.
     */
    private var mCallBack: AgreementCallBack? = null

    interface AgreementCallBack {
        fun onAgree()
        fun onDelay()
    }

    fun setCallBack(callBack: AgreementCallBack?) {
        mCallBack = callBack
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_agreement)
        // Outside taps are ignored, so the flow ends only through the buttons or the back key.
        setCanceledOnTouchOutside(false)
        // ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "欢迎使用" + getContext().getString(R.string.app_name)

        val tv_agreement = findViewById<TextView>(R.id.tv_agreement)
        // A transparent highlight hides the tint that normally flashes when a link span is tapped.
        tv_agreement.highlightColor = Color.TRANSPARENT

        // SpanUtils applies each setForegroundColor and setClickSpan to the segment appended just
        // before it, so only the two bracketed titles become coloured links.
        SpanUtils.with(findViewById(R.id.tv_agreement))
                .append("我们非常重视对个人信息的保护，在您使用我们产品前，请仔细阅读")
                .append("《隐私政策》").setForegroundColor(Color.parseColor("#48C9E6")).
                        setClickSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                Helper.showPrivacy(getContext())
                            }

                            // The colour and underline are set again here because the default
                            // ClickableSpan draw state would apply the theme's link colour.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = Color.parseColor("#48C9E6")
                                ds.isUnderlineText = true
                            }
                        })
                .append("和").append("《用户服务协议》")
                .setForegroundColor(Color.parseColor("#48C9E6"))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Helper.showAgreement(getContext());
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#48C9E6")
                        ds.isUnderlineText = true
                    }
                })
                .append("全部条款。点击\"同意\"视为您已同意上述协议的全部内容。")
                .create()


        // Cancel does not dismiss, so the dialog stays on screen after onDelay.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            mCallBack!!.onDelay()
        }
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            mCallBack!!.onAgree()
            dismiss()
        }
    }


    /**
     * Returning true consumes every key, so the default cancel-on-back never runs. Back finishes
     * the owner activity only when one was set.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ownerActivity != null) {
                ownerActivity!!.finish()
            }
        }
        return true
    }

    companion object {
        /**
         * With a null activity no dialog is created and the callback is never invoked.
         */
        fun showAgreementDialog(activity: Activity?, callBack: AgreementCallBack?) {
            val agreementDialog = if (activity != null) BKAgreementDialog(activity) else null
            if (agreementDialog != null) {
                agreementDialog.setCallBack(callBack)
                agreementDialog.ownerActivity = activity!!
                agreementDialog.show()
            }
        }
    }

    /**
     * Maps the two link spans to the web page keys used by BKWebHelper.
     */
    object Helper {

        fun showAgreement(context: Context) {
            BKWebHelper.showWeb1(context, "user_agreement", "用户协议")
        }

        fun showPrivacy(context: Context) {
            BKWebHelper.showWeb1(context, "privacy_agreement", "隐私政策")
        }
    }
}
