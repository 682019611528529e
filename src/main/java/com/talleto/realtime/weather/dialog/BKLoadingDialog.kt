/*
 * A titleless dialog from bk_fragment_progress_dialog whose message is set to the loading string;
 * only code that calls dismiss can close it.
 */
package com.talleto.realtime.weather.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import com.talleto.realtime.weather.R

/** A small "loading" dialog the user cannot dismiss. */
class BKLoadingDialog(activity: Activity) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.bk_fragment_progress_dialog)
        findViewById<TextView>(R.id.tvMessage).setText(R.string.loading)
        // Blocks both the back key and touches outside the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
