/*
 * Shows a small fixed-width location status dialog whose icon and two text lines `setState`
 * switches between an in-progress, a success and a failure look. The success and failure states
 * start a one-second `Timer` that dismisses the dialog. `cancelTimer` clears any pending timer
 * before a new one is scheduled and again when the fragment is destroyed. In every state, tapping
 * the cancel text view closes the dialog.
 */
package com.talleto.realtime.weather.ui.adress.dialog

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.talleto.realtime.weather.R
import java.util.Timer
import java.util.TimerTask
import com.bumptech.glide.Glide

class BKLocationDialog : BKBaseDialogFragment() {
    /**
     * Holds the single pending auto-close timer, or null when none is scheduled.
     */
    private var timer: Timer? = null
    override fun getLayoutId(): Int = 2131493040

    override fun onStart() {
        super.onStart()
        val attributes = dialog?.window?.attributes
        attributes?.let {
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The width is 182 dp converted to pixels for the current screen density.
            it.width = SizeUtils.dp2px(182F)
            dialog?.window?.attributes = attributes
        }
    }

    /**
     * `type` is matched against the companion constants, and any other value leaves the views
     * unchanged. `address` is shown only in the success state. `requireView` throws if the view
     * does not exist yet, and each branch's catch ignores that, so such a call changes nothing on
     * screen.
     */
    fun setState(type: Int, address: String = "") {
        if (type == TYPE_LOCATION) {
            try {
                val activity = activity
                // The image load is skipped when the host activity is missing or destroyed, but
                // the text updates below still run.
                if (activity != null && !activity.isDestroyed) {
                    Glide.with(this@BKLocationDialog)
                        .load(2131558422).into(requireView().findViewById<ImageView>(R.id.imageView))
                }
                requireView().findViewById<TextView>(R.id.tvLocation)?.text = "正在定位..."
                requireView().findViewById<TextView>(R.id.tvLocation)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvLocation)?.setTextColor(Color.BLACK)
                requireView().findViewById<TextView>(R.id.tvCancel)?.text = "取消"
                // The lowered alpha dims the cancel text while locating; success and failure set
                // it back to 1.
                requireView().findViewById<TextView>(R.id.tvCancel)?.alpha = 0.4F
            } catch (e: Exception) {
            }
        } else if (type == TYPE_SUCCESS) {
            try {
                val activity = activity
                if (activity != null && !activity.isDestroyed) {
                    Glide.with(this@BKLocationDialog)
                        .load(2131558423).into(requireView().findViewById<ImageView>(R.id.imageView))
                }

                requireView().findViewById<TextView>(R.id.tvLocation)?.text = address
                requireView().findViewById<TextView>(R.id.tvLocation)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvLocation)?.setTextColor(Color.parseColor("#4F9AFF"))
                requireView().findViewById<TextView>(R.id.tvCancel)?.text = "定位成功"
                requireView().findViewById<TextView>(R.id.tvCancel)?.alpha = 1F
                // Success closes the dialog by itself after the timer delay, so callers need not
                // dismiss it.
                startCloseTimer()
            } catch (e: Exception) {
            }
        } else if (type == TYPE_FAILED) {
            try {
                Log.i("LocationUtils", Thread.currentThread().name)
                val activity = activity
                if (activity != null && !activity.isDestroyed) {
                    Glide.with(activity)
                        .load(2131558421).into(requireView().findViewById<ImageView>(R.id.imageView))
                }

                // Failure hides the location line, leaving only the icon and the status text shown
                // in the cancel view.
                requireView().findViewById<TextView>(R.id.tvLocation)?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvCancel)?.text = "定位失败"
                requireView().findViewById<TextView>(R.id.tvCancel)?.alpha = 1F
                startCloseTimer()
            }catch (e: Exception) {
            }

        }
    }

    private fun startCloseTimer() {
        // Cancelling first means repeated success or failure calls restart the one-second
        // countdown instead of stacking timers.
        cancelTimer()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the `Timer`'s own thread 1000 ms after scheduling. The check skips
                // dismissal when the fragment has no manager.
                if (fragmentManager != null) {
                    dismissAllowingStateLoss()
                }
                // Cancelling here ends the `Timer`'s thread once its single task has run.
                timer?.cancel()
            }
        }, 1000)
    }

    private fun cancelTimer(){
        if (timer != null){
            timer?.cancel()
            timer = null
        }
    }

    override fun initWidget() {
        super.initWidget()
        Glide.with(this@BKLocationDialog)
            .load(2131558422).into(requireView().findViewById<ImageView>(R.id.imageView))

        // Tapping closes the dialog in any state and reports nothing back to the caller.
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending close so it cannot fire after the fragment is destroyed.
        cancelTimer()
    }

    companion object {
        const val TYPE_LOCATION = 1
        const val TYPE_SUCCESS = 2
        const val TYPE_FAILED = 3
    }
}
