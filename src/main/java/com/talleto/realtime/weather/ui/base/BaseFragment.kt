package com.talleto.realtime.weather.ui.base

/** The app's fragments share the tools module's base: setLayoutResId, then initView and initData. */
typealias BaseFragment = com.dorvonix.ui.base.BaseFragment
