/*
 * Shows a dialog about location permission and reports the user's choice through an optional
 * listener. The close icon and the second text button both report a cancel. The start button
 * reports a confirm. Every button also dismisses the dialog.
 */
package com.talleto.realtime.weather.ui.adress.dialog

import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.talleto.realtime.weather.R

class BKRequestLocationPermissionDialog : BKBaseDialogFragment() {

    /**
     * The caller sets this before the buttons are tapped; when it is null, taps only dismiss.
     */
    var onLocationDialogClickListener: OnLocationDialogClickListener? = null

    override fun onStart() {
        super.onStart()
        val attributes = dialog?.window?.attributes
        attributes?.let {
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.width = SizeUtils.dp2px(285F)
            it.width = SizeUtils.dp2px(300F)
            dialog?.window?.attributes = attributes
        }
    }

    override fun initWidget() {
        super.initWidget()
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismissAllowingStateLoss()
            onLocationDialogClickListener?.onLocationDialogCancel()
        }

        requireView().findViewById<TextView>(R.id.tv_start).setOnClickListener {
            // Confirm is reported before dismissal, whereas both cancel paths dismiss first.
            onLocationDialogClickListener?.onLocationDialogConfirm()
            dismissAllowingStateLoss()

        }
        requireView().findViewById<TextView>(R.id.tv_not_sett).setOnClickListener {
            dismissAllowingStateLoss()
            onLocationDialogClickListener?.onLocationDialogCancel()
        }
    }

    override fun getLayoutId(): Int = 2131493043

    interface OnLocationDialogClickListener {
        fun onLocationDialogCancel()
        fun onLocationDialogConfirm()
    }
}
