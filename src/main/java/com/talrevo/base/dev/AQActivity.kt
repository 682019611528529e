/*
 * Shows a full-screen permission guide, adds one to a persisted counter under "deveNum" on each
 * creation, moves the hint image and Lottie animation on one device model, and closes when the
 * root is tapped.
 */
package com.talrevo.base.dev

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.talrevo.base.ext.decode
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import com.talrevo.base.ydeve.BQActivity
import com.talrevo.base.yuts.YMmkvUtils
import com.talrevo.luck.mergedep.R

/**
 * description：获取后台弹出页面权限
 */
class AQActivity : BQActivity() {
    /**
     * Tied to the main looper; the tap listener and onDestroy both clear it, so no queued work
     * outlives the screen.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xy_permission)
        // Falls back to the decoded string parsed as an integer, or 0 if it does not parse.
        // AQVivoActivity uses the same key.
        var i = YMmkvUtils.getInt("deveNum", ("".decode()).toIntOrNull() ?: 0)
        i++
        YMmkvUtils.set("deveNum", i)
        // Only an exact model match gets the larger bottom margins.
        if (DeviceUtils.getModel() == "DUA-AL00") {
            // The cast needs the views to sit directly in a FrameLayout.
            val layoutParams = findViewById<ImageView>(R.id.iv_click).layoutParams as FrameLayout.LayoutParams
            layoutParams.bottomMargin = SizeUtils.dp2px(392f)
            findViewById<ImageView>(R.id.iv_click).layoutParams = layoutParams
            val layoutParams2 = findViewById<LottieAnimationView>(R.id.lav_click).layoutParams as FrameLayout.LayoutParams
            layoutParams2.bottomMargin = SizeUtils.dp2px(140f)
            findViewById<LottieAnimationView>(R.id.lav_click).layoutParams = layoutParams2
        }
        findViewById<FrameLayout>(R.id.root).setOnClickListener {
            // A null token removes every pending callback and message.
            mHandler.removeCallbacksAndMessages(null)
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }
}
