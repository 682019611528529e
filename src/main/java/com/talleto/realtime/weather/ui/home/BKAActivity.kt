/*
 * Shows a full-screen layout that closes itself after 5 seconds or when the root view is tapped.
 * On one specific device model it moves the tap image and animation up by changing their bottom
 * margins.
 */
package com.talleto.realtime.weather.ui.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import com.talleto.realtime.weather.R

class BKAActivity : BKBAActivity() {
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_v)
        // The match is on the exact model string. Margins are given in dp and converted to pixels.
        if (DeviceUtils.getModel() == "DUA-AL00") {
            val iv_click = findViewById<ImageView>(R.id.iv_click)
            val params = iv_click.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = SizeUtils.dp2px(392f)
            iv_click.layoutParams = params

            val lav_click = findViewById<LottieAnimationView>(R.id.lav_click)
            val lp = lav_click.layoutParams as FrameLayout.LayoutParams
            lp.bottomMargin = SizeUtils.dp2px(140f)
            lav_click.layoutParams = lp
        }

        mHandler.postDelayed({ finish() }, 5000)

        findViewById<FrameLayout>(R.id.root).setOnClickListener {
            // Clears the pending auto-close, so the delayed finish does not run again after the
            // tap.
            mHandler.removeCallbacksAndMessages(null)
            finish()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending finish if the activity is destroyed another way.
        mHandler.removeCallbacksAndMessages(null)
    }

}
