/*
 * Shows a splash ad in a separate activity on top of the current screen and closes itself when the
 * ad is done. The companion launcher checks the YSky show switch and looks up the placement
 * through YDetailHelper. It starts the activity only when an ATSplashAd for that placement already
 * reports a ready ad, so the screen opens only when an ad is available. initView checks the switch
 * again, then renders the ad into fl_container through showSplashAd, with finish as the close
 * action.
 */
package com.talrevo.luck.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.anythink.splashad.api.ATSplashAd
import com.talrevo.base.YSky
import com.talrevo.base.data.YDetailHelper
import com.talrevo.base.ybase.BaseActivity
import com.blankj.utilcode.util.LogUtils
import com.talrevo.luck.ext.showSplashAd
import com.talrevo.luck.mergedep.R

class SplashDialogActivity : BaseActivity() {

    companion object {
        fun showSplashDialogActivity(activity: Activity?) {
            LogUtils.e("SplashDialogActivity=1")
            if (!YSky.getYIsShow()) return
            LogUtils.e("SplashDialogActivity=2")
            if (YDetailHelper.findXBeanByPositionId(YSky.decode("")) != null) {
                LogUtils.e("SplashDialogActivity=3")
                try {
                    // Any exception from the lookup or the ad check is caught and ignored, and
                    // then no activity is started.
                    val luckId = YDetailHelper.findXBeanByPositionId(YSky.decode(""))!!.luckId
                    // This ad object has no listener. It is used only to ask whether a splash ad
                    // for luckId is already loaded.
                    val atSplashAd = ATSplashAd(activity, luckId, null)
                    if (atSplashAd.isAdReady && activity != null) {
                        LogUtils.e("SplashDialogActivity=4")
                        activity.startActivity(Intent(activity, SplashDialogActivity::class.java))
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_splash_base
    }

    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.e("SplashDialogActivity=5")
        // The switch is checked again because it can change between launch and creation. When it
        // is off, no ad is requested.
        if (!YSky.getYIsShow()) return
        findViewById<FrameLayout>(R.id.fl_container).apply {
            showSplashAd(this@SplashDialogActivity, this, {
                finish()
            })
        }
    }

    override fun initData() {
    }

    private fun loadSplash() {
        mHandler.removeCallbacks(mGoMainTask)
        // Removing the task first keeps at most one close pending, so the activity finishes 2000
        // ms after the latest call.
        mHandler.postDelayed(mGoMainTask, 2000L)
    }

    private var index = 0

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    private var isGoMain = false

    private val mHandler = Handler()

    private val mGoMainTask = Runnable {
        LogUtils.eTag("splash", "goMain")
        finish()
    }

    private val handler = Handler(Looper.getMainLooper())


    private var isGetLASwitch: Boolean? = false
    private var isLoaSplash: Boolean? = isGetLASwitch
}
