/*
 * Shows a full-width bottom sheet of number-base choices that cannot be closed by back or by an
 * outside tap. Each base button passes its Chinese label string to the listener's sure and
 * dismisses, and only the cancel button closes without a callback.
 */
package com.dorvonix.ui.dialog

import android.content.Context
import android.os.Bundle
import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.dorvonix.ui.R

/**
 * A null context fails immediately with a NullPointerException from the !! check.
 */
class ZSSelectBaseConvertDialog(context: Context?) : Dialog(context!!, R.style.UpdateDialog) {
    var listener: OnSelectButtonListener? = null

    interface OnSelectButtonListener {
        fun sure(type: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_base_convert)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val mWindow = window
        val lp = mWindow!!.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_base_2).setOnClickListener {
            // Each choice reaches the listener only as this label text, and the dialog dismisses
            // even when no listener is set.
            listener?.sure("二进制")
            dismiss()
        }

        findViewById<TextView>(R.id.tv_base_8).setOnClickListener {
            listener?.sure("八进制")
            dismiss()
        }

        findViewById<TextView>(R.id.tv_base_10).setOnClickListener {
            listener?.sure("十进制")
            dismiss()
        }

        findViewById<TextView>(R.id.tv_base_16).setOnClickListener {
            listener?.sure("十六进制")
            dismiss()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    fun setOnSelectButtonListener(listener: OnSelectButtonListener?) {
        this.listener = listener
    }

}
