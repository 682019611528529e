/*
 * Shows a full-width panel pinned to the bottom of the screen that plays a frame animation while
 * it is open. The animation starts in onCreate and is stopped in onDestroy if it is still running.
 */
package com.talleto.realtime.weather.ui.mine

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.talleto.realtime.weather.R

class BKUsageDialogActivity : AppCompatActivity() {
    private var drawable: AnimationDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bk_activity_dialog_usage)
        // Pins the window to the bottom, spans the full width and makes it only as tall as its
        // content.
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp


        val iv = findViewById<ImageView>(R.id.iv_usage_anim)
        // The cast throws if the image's drawable is not an AnimationDrawable.
        drawable = iv.drawable as AnimationDrawable
        drawable?.start()
    }


    override fun onDestroy() {
        super.onDestroy()
        if (null != drawable){
            if (drawable!!.isRunning) drawable!!.stop()
        }
    }


}
