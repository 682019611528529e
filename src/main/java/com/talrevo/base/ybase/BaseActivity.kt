package com.talrevo.base.ybase

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the SDK's screens: sets the layout, then initView and initData. */
abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        initView(savedInstanceState)
        initData()
    }

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()
}
