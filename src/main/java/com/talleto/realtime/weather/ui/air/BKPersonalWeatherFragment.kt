package com.talleto.realtime.weather.ui.air

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.adapter.BKWeather15DayAdapter
import com.talleto.realtime.weather.ui.base.BaseFragment
import com.talleto.realtime.weather.vm.BKWeatherViewModel
import com.talrevo.base.vmbase.applicationViewModels

/**
 * The coming days' weather of the 15-day city last loaded on the weather tab: the application-scoped
 * weather view model's full day list, which the city page fills. Nothing records which city that
 * is, so no city is named.
 */
class BKPersonalWeatherFragment : BaseFragment() {
    private val weatherVM by applicationViewModels<BKWeatherViewModel>()
    private val adapter = BKWeather15DayAdapter()

    override fun setLayoutResId(): Int = R.layout.bk_fragment_personal_weather

    override fun initView() {
        BKStatusBarUtil.setPaddingSmart(requireActivity(), requireView().findViewById(R.id.tv_personal_weather_title))
        requireView().findViewById<RecyclerView>(R.id.rv_personal_weather).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@BKPersonalWeatherFragment.adapter
        }
    }

    override fun initData() {
        showWeather()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) showWeather()
    }

    private fun showWeather() {
        val days = weatherVM.getMoreWeatherData().toMutableList()
        requireView().findViewById<TextView>(R.id.tv_personal_weather_empty).visibility =
            if (days.isEmpty()) View.VISIBLE else View.GONE
        adapter.setNewInstance(days)
    }
}
