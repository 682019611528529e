/*
 * Base DialogFragment that removes the title bar, makes the window background transparent and
 * inflates the subclass layout. initWidget then runs from onViewCreated, after inflation, so
 * subclasses can look up their views there.
 */
package com.talleto.realtime.weather.ui.adress.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/** DialogFragment that shows [getLayoutId] on a clear window and calls [initWidget] once the view exists. */
abstract class BKBaseDialogFragment : DialogFragment() {
    abstract fun getLayoutId(): Int

    open fun initWidget() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // dialog is null when the fragment is embedded rather than shown as a dialog, and these
        // window calls are then skipped.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWidget()
    }
}
