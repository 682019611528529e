/*
 * Builds the personal page from the fragment_my layout. initView pushes the message card and the
 * smart-refresh header down by the status bar height, calls refresh(), then wires the click
 * handlers. Three rows open activities through ActivityUtils (imported as Navigator), and two rows
 * open agreement web pages through BKWebHelper.
 */
package com.talleto.realtime.weather.ui.mine

import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ktx.statusBarHeight
import com.talrevo.luck.ext.setTitleCardMarginTop
import com.dorvonix.ui.base.BaseFragment
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.ext.click
import com.talleto.realtime.weather.ui.web.BKWebHelper
import com.talleto.realtime.weather.ui.air.BKPersonalWeatherActivity
import com.talleto.realtime.weather.ui.guide.LifeGuideActivity
import com.talleto.realtime.weather.ui.calendar.PerpetualCalendarActivity
import com.scwang.smart.refresh.header.ClassicsHeader
import com.blankj.utilcode.util.ActivityUtils as Navigator

class PersonalFragment : BaseFragment() {

    /**
     * Every lookup goes through requireView(), so this must run only once the fragment's view
     * exists, as it does when initView calls it.
     */
    private fun setClickListener() {

        requireView().findViewById<ConstraintLayout>(R.id.cstl_fifteen_weather).click {
            Navigator.startActivity(BKPersonalWeatherActivity::class.java)
        }

        requireView().findViewById<ConstraintLayout>(R.id.cstl_life_guide).click {
            Navigator.startActivity(LifeGuideActivity::class.java)
        }

        requireView().findViewById<ConstraintLayout>(R.id.cstl_perpetual_calendar).click {
            Navigator.startActivity(PerpetualCalendarActivity::class.java)
        }
        // Both agreement rows pass BKWebHelper.showWeb1 a page key and a Chinese page title. The
        // privacy row uses requireContext(), which throws if the fragment is detached; the user
        // row passes the nullable context instead.
        requireView().findViewById<RelativeLayout>(R.id.rl_ys).click {
            BKWebHelper.showWeb1(requireContext(), "privacy_agreement", "隐私政策")
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_user).click {
            BKWebHelper.showWeb1(context, "user_agreement", "用户协议")
        }


    }

    private fun refresh() {

    }

    override fun setLayoutResId(): Int {
        return R.layout.fragment_my
    }

    override fun initView() {
        //状态栏高度适配
        val statusBarHeight = statusBarHeight
        setTitleCardMarginTop(statusBarHeight, requireView().findViewById<ConstraintLayout>(R.id.cstl_message))
        //智能刷新头适配
        setTitleCardMarginTop(statusBarHeight, requireView().findViewById<ClassicsHeader>(R.id.personal_smart_header))
        refresh()
        // Handlers are attached only after both margin adjustments have been made.
        setClickListener()
    }

    override fun initData() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

}
