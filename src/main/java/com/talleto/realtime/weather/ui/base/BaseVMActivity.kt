package com.talleto.realtime.weather.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * BaseActivity with a view model: [initVM] fills [mViewModel] and [startObserve] binds it before
 * initView and initData run.
 */
abstract class BaseVMActivity<VM : ViewModel> : BaseActivity() {
    lateinit var mViewModel: VM

    abstract fun initVM(): VM

    abstract fun startObserve()

    override fun initActivity(savedInstanceState: Bundle?) {
        mViewModel = initVM()
        startObserve()
        super.initActivity(savedInstanceState)
    }
}
