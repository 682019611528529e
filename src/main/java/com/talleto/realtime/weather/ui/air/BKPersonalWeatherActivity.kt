package com.talleto.realtime.weather.ui.air

import android.os.Bundle
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.ui.base.BaseActivity

/** The mine tab's 15-day weather card: the personal weather page on a screen of its own. */
class BKPersonalWeatherActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.bk_activity_personal_weather

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_personal_weather, BKPersonalWeatherFragment()).commit()
        }
    }

    override fun initData() {
    }
}
