/*
 * Gives each screen the same onCreate sequence: it applies the app theme before super.onCreate,
 * inflates the layout the subclass names, locks portrait, styles the status bar, then runs
 * initView followed by initData. It also holds one progress dialog fragment, created on first show
 * and reused by later show and dismiss calls.
 */
package com.talleto.realtime.weather.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.talleto.realtime.weather.ext.getAppTheme
import com.talleto.realtime.weather.ui.BKProgressDialogFragment
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Stays uninitialized until the first showProgressDialog, so dismissProgressDialog checks
     * isInitialized before touching it.
     */
    private lateinit var progressDialogFragment: BKProgressDialogFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getAppTheme())
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        try {
            // Any exception from setting the orientation is swallowed so that creation carries on.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (_: Exception) {
        }
        initImmersionBar()
        initActivity(savedInstanceState)
    }

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    /**
     * A subclass that overrides this must call initView and initData itself, or neither runs.
     */
    open fun initActivity(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        initData()
        if (localClassName.contains("splash")) return
    }

    /**
     * 初始化沉浸栏
     */
    open fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            // status bar color resource
            statusBarColor(2131099746)
            init()
        }
    }

    fun showProgressDialog(@StringRes message: Int) {
        if (!::progressDialogFragment.isInitialized) {
            progressDialogFragment = BKProgressDialogFragment.newInstance()
        }
        // Showing only when not already added stops repeated calls from adding the same fragment
        // twice.
        if (!progressDialogFragment.isAdded) {
            progressDialogFragment.show(supportFragmentManager, message, false)
        }
    }

    fun dismissProgressDialog() {
        if (::progressDialogFragment.isInitialized) {
            // Runs a show still queued so the dialog is added before it is checked.
            supportFragmentManager.executePendingTransactions()
            if (progressDialogFragment.isAdded) {
                // The state-loss variant lets the dismissal go through even after the activity has
                // saved its state, without throwing.
                progressDialogFragment.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
