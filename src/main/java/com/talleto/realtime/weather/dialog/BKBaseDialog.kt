/*
 * Base for fully custom dialogs. onCreate removes the title bar, inflates the subclass layout,
 * clears the window background, sizes the width and only then calls init, so subclasses bind their
 * views in init.
 */
package com.talleto.realtime.weather.dialog

import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

/**
 * A Dialog with its content [getContentViewId], [setWidthScale] of the screen wide; [init] binds
 * the views.
 */
abstract class BKBaseDialog(context: Context) : Dialog(context) {
    abstract fun setWidthScale(): Float
    abstract fun setEnterAnim(): AnimatorSet?
    abstract fun setExitAnim(): AnimatorSet?
    abstract fun init()
    abstract fun getContentViewId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getContentViewId())
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is a share of the screen's pixels: a scale of 0.8 on a 1080-pixel screen gives
        // 864. The height wraps the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * setWidthScale()).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        init()
    }
}
