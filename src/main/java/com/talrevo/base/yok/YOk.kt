/*
 * Fetches this install's ad-attribution record on a background IO scope and stores its aid, adxId
 * and platform in MMKV. Both entry points run the same request. isAdPlan reports the outcome to a
 * callback on the main thread, while getAdPlay only stores the values and logs failures. A record
 * counts as found only when its aid is non-empty, and a request that throws counts as not found.
 */
package com.talrevo.base.yok

import com.talrevo.base.YSky
import com.talrevo.base.yapi.XRetrofitClient
import com.talrevo.base.yuts.XDeviceUtil
import com.talrevo.base.yuts.YLogUtils
import com.talrevo.base.yuts.YMmkvUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Ad-attribution meta (track/adx/meta): which ad plan brought this install. */
object YOk {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Asks for the meta and keeps aid/adxId/platform; finish() when the install has an ad plan, else error(). */
    @JvmStatic
    fun isAdPlan(cb: YOkCallBack, retry: Int) {
        scope.launch {
            val found = try {
                requestAdPlay()
            } catch (e: Exception) {
                YLogUtils.e("isAdPlan: $e")
                false
            }
            // The callback runs on the main thread, so it may touch views.
            withContext(Dispatchers.Main) { if (found) cb.finish() else cb.error() }
        }
    }

    @JvmStatic
    fun getAdPlay() {
        scope.launch {
            try {
                requestAdPlay()
            } catch (e: Exception) {
                YLogUtils.e("getAdPlay: $e")
            }
        }
    }

    private suspend fun requestAdPlay(): Boolean {
        val bean = XRetrofitClient(7).getService().getAdPlay(XDeviceUtil.getChannelTag(YSky.getOaid())).apiData()
        // An empty aid leaves any earlier stored values in place and counts as no ad plan.
        if (bean.aid.isEmpty()) return false
        YMmkvUtils.set("aid", bean.aid)
        YMmkvUtils.set("adxId", bean.adxId)
        YMmkvUtils.set("platform", bean.platform)
        YMmkvUtils.set("key_is_gy", true)
        return true
    }
}
