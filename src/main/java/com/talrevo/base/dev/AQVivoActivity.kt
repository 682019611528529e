/*
 * A second permission guide screen with its own layout: it counts opens under the same "deveNum"
 * key, plays a Lottie click animation from a version-dependent image folder, and closes on a tap.
 */
package com.talrevo.base.dev

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.talrevo.base.ext.decode
import com.talrevo.base.ydeve.BQActivity
import com.talrevo.base.yuts.YMmkvUtils
import com.talrevo.luck.mergedep.R

/**
 * description：获取后台弹出页面权限
 */
class AQVivoActivity : BQActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xy_permission_vivo)
        var i = YMmkvUtils.getInt("deveNum", ("".decode()).toIntOrNull() ?: 0)
        i++
        YMmkvUtils.set("deveNum", i)
        // Android 11 (R) and later load images from "vivo_device/images", older releases from
        // "vivo_device/imagess". Each folder name must match an assets path exactly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            findViewById<LottieAnimationView>(R.id.lav_click).setImageAssetsFolder("vivo_device/images")
            findViewById<LottieAnimationView>(R.id.lav_click).playAnimation()
        } else {
            findViewById<LottieAnimationView>(R.id.lav_click).setImageAssetsFolder("vivo_device/imagess")
            findViewById<LottieAnimationView>(R.id.lav_click).playAnimation()
        }
        // There is no handler here, so a tap only finishes the screen.
        findViewById<FrameLayout>(R.id.root).setOnClickListener {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
