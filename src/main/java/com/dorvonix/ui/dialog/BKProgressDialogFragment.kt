/*
 * Shows a progress message in a DialogFragment. The custom show overload stores the message id and
 * cancelability before adding the fragment, and onViewCreated reads the id and falls back to the
 * loading string when it is unset.
 */
package com.dorvonix.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dorvonix.ui.R

class BKProgressDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): BKProgressDialogFragment = BKProgressDialogFragment()
    }

    @StringRes
    private var messageResId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bk_fragment_progress_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvMessage).text = getString(messageResId ?: R.string.loading)
    }

    /**
     * The two-argument show with a String tag resolves to DialogFragment.show. Any exception from
     * it, such as a state-loss error, is printed, and the dialog is then not shown.
     */
    fun show(fragmentManager: FragmentManager, @StringRes messageResId: Int, isCancelable: Boolean = false) {
        this.messageResId = messageResId
        this.isCancelable = isCancelable
        try {
            show(fragmentManager, "progressDialogFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
