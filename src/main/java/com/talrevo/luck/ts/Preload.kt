/*
 * Builds ad-load callbacks that report each load outcome to AdTracker, tagged with the activity's
 * simple class name (or null) and the given ad type. On success, the elapsed time is the absolute
 * difference between now and the adFillTime start stamp, so a start of 1000 with success at 1250
 * reports 250, and then the base success handler runs. On failure, only the tracker is called and
 * the base handler is not. Both factories build callbacks with the same behaviour.
 */
package com.talrevo.luck.ts

import android.app.Activity
import com.talrevo.base.mode.YAdError
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.tracker.AdTracker
import kotlin.math.abs

class Preload {
    companion object {
        fun getPreloaderListener(context: Activity?, adFillTime: Long, luckType: Int): YResultCallBack {
            return object : YResultCallBack() {
                override fun onAdLoadSuccess(luckId:String?) {
                    val fillDoneTime = System.currentTimeMillis()
                    // A null luckId throws here before anything is tracked, and the failure path
                    // does the same.
                    AdTracker.adLoadSuzTracker(context?.javaClass?.simpleName, luckId!!, luckType, null, abs(fillDoneTime - adFillTime))
                    super.onAdLoadSuccess(luckId)
                }

                override fun onAdLoadFail(luckId:String?, error: YAdError?) {
                    AdTracker.adLoadFailedTracker(context?.javaClass?.simpleName, luckId!!, luckType, error)
                }
            }
        }

        fun getSplashPreloaderListener(context: Activity?, adFillTime: Long, luckType: Int): YResultCallBack {
            return object : YResultCallBack() {
                override fun onAdLoadSuccess(luckId:String?) {
                    val fillDoneTime = System.currentTimeMillis()
                    AdTracker.adLoadSuzTracker(context?.javaClass?.simpleName, luckId!!, luckType, null, abs(fillDoneTime - adFillTime))
                    super.onAdLoadSuccess(luckId)
                }

                override fun onAdLoadFail(luckId:String?, error: YAdError?) {
                    AdTracker.adLoadFailedTracker(context?.javaClass?.simpleName,  luckId!!,luckType, error)
                }
            }
        }
    }
}
