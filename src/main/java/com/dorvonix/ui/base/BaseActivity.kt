/*
 * Sets up every subclass in a fixed order: it applies a theme id read from MMKV, calls
 * super.onCreate, logs the concrete class name, inflates the subclass layout, locks portrait,
 * styles the status bar, then runs initView before initData. Subclasses supply the layout id and
 * both init hooks, and may override initActivity or initImmersionBar. One progress dialog fragment
 * is created lazily and shared by the show and dismiss calls, so a repeat show while it is added
 * does nothing.
 */
package com.dorvonix.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.dorvonix.ui.R
import com.dorvonix.ui.dialog.BKProgressDialogFragment
import com.tencent.mmkv.MMKV
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity() {
    private var progressDialogFragment: BKProgressDialogFragment? = null
    abstract fun initData()
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun setLayoutId(): Int
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView, so the inflated views
        // use it.
        setTheme(getAppTheme())
        super.onCreate(savedInstanceState)
        LogUtils.e("当前activity路径:====================================================================================================================== " + this.javaClass.name);//便于查看日志打印
        setContentView(setLayoutId())
        try {
            // Any exception here is caught and ignored, so the remaining setup still runs.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //强制竖屏
        } catch (e: Exception){
        }
        initImmersionBar();
        initActivity(savedInstanceState)
    }

    open fun initActivity(savedInstanceState: Bundle?) {
        // Views are initialized first, so initData can rely on views set up in initView.
        initView(savedInstanceState)
        initData()
    }

    open fun initImmersionBar(){
        //设置共同沉浸式样式
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            statusBarColor(R.color.color000000)
            init();
        }
    }
    fun showProgressDialog(@StringRes message: Int) {
        if(progressDialogFragment == null){
            progressDialogFragment = BKProgressDialogFragment.newInstance()
        }
        // Showing only when not added avoids adding the same fragment instance twice.
        if (!progressDialogFragment!!.isAdded) {
            progressDialogFragment!!.show(this.supportFragmentManager, message, false)
        }
    }


    fun dismissProgressDialog() {
        if (progressDialogFragment != null) {
            // Running queued transactions first lets a show that was just requested count as
            // added, so it gets dismissed instead of staying open.
            supportFragmentManager.executePendingTransactions()
            if (progressDialogFragment!!.isAdded) {
                // State-loss variant allows dismissing after onSaveInstanceState; a dialog
                // that is not added is left alone.
                progressDialogFragment!!.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun getAppTheme(): Int {
        val mmkv = MMKV.defaultMMKV()
        // Falls back to R.style.AppTheme when no "theme" key is stored. The stored int is used
        // directly as a style resource id.
        return mmkv.getInt("theme", R.style.AppTheme);
    }

}
