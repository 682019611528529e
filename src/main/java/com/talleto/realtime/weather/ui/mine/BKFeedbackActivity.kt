/*
 * BaseVMActivity creates mViewModel and starts the observer before initView runs, so the submit
 * click always has a view model to call. A click with blank text stops at a prompt. Otherwise one
 * BKFeedbackBean is built from the device id, the app version, a fixed source tag and the two
 * trimmed fields, then passed to getFeedback. Each value the view model then posts is shown and
 * ends the activity.
 */
package com.talleto.realtime.weather.ui.mine

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKFeedbackBean
import com.talleto.realtime.weather.ui.base.BaseVMActivity
import com.talleto.realtime.weather.vm.BKFeedbackViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Feedback: the user's text and contact go to the feedback API; a reply closes the screen. */
class BKFeedbackActivity : BaseVMActivity<BKFeedbackViewModel>() {
    override fun setLayoutId(): Int = R.layout.bk_activity_feedback

    override fun initVM(): BKFeedbackViewModel = getViewModel()

    override fun startObserve() {
        mViewModel.feedback.observe(this) {
            // A null value shows the fixed success text; any other text is shown as it is, and the
            // screen closes in both cases.
            ToastUtils.showShort(it ?: "提交成功")
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_top))
        findViewById<TextView>(R.id.tv_title).text = "意见反馈"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_feedback_submit).setOnClickListener {
            // Trimmed, so text of only spaces counts as empty and is never sent.
            val content = findViewById<EditText>(R.id.et_feedback_content).text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容")
                return@setOnClickListener
            }
            mViewModel.getFeedback(BKFeedbackBean().apply {
                deviceId = DeviceUtils.getAndroidID()
                appVersion = AppUtils.getAppVersionName()
                appSource = "bktq"
                this.content = content
                // The contact is optional: it may be sent empty.
                contactInformation = findViewById<EditText>(R.id.et_feedback_contact).text.toString().trim()
            })
        }
    }

    override fun initData() {
    }
}
