/*
 * Activity on BaseActivity that only supplies a layout id; its view and data hooks are left empty.
 */
package com.talleto.realtime.weather.ui

import android.os.Bundle

import com.talleto.realtime.weather.ui.base.BaseActivity

class BKManageSpaceActivity : BaseActivity() {
    override fun setLayoutId(): Int = 2131493024

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }
}
