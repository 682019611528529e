/*
 * Lifecycle observer that finishes the reward activity whenever the observed lifecycle pauses,
 * stops or is destroyed. On start and resume it does nothing.
 */
package com.talleto.realtime.weather.app

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.talrevo.base.YSky
import com.blankj.utilcode.util.LogUtils
import com.talrevo.base.yuts.YIActivityUtil

class MLifeCheck : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackground() {
        LogUtils.e("ON_STOPON_STOPON_STOPON_STOP")
        finshReward()

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onAppBackgroundTwo() {
        LogUtils.e("ON_STOPON_STOPON_STOPON_STOPON_DESTROYON_DESTROY")
        finshReward()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onAppForegroundThree() {
        LogUtils.e("ON_STOPON_STOPON_STOPON_STOPON_DESTROYON_DESTROYON_PAUSEON_PAUSE")
        finshReward()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForeground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onAppForegroundTwo() {

    }

    fun finshReward(){
        try {
            // The class name is built from YSky.getPkg(), so a value of "a.b" looks up
            // "a.b.ui.RewardActivity". If no such class exists, Class.forName throws, and the
            // catch below logs it without finishing anything.
            val activity = YIActivityUtil.getInstance().getActivity(Class.forName(YSky.getPkg() + ".ui.RewardActivity"))
            LogUtils.e("ON_STOPON_1")
            // The registry only holds the activity while it is tracked there. If it is absent,
            // nothing is finished.
            if (activity != null) {
                LogUtils.e("ON_STOPON_2")

                YIActivityUtil.getInstance().finishActivity(activity)
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
