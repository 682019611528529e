/*
 * Wraps an ad event's ecpm, type and id, and rescales ecpm once when the object is built, using a
 * unit stored through YMmkvUtils. Each F-suffixed setter assigns one field and returns the
 * instance for chaining, as MainActivity does with setNetworkFirmIdF and setAdPlacementNameF.
 */
package com.talrevo.base.mode

import com.talrevo.base.yuts.YMmkvUtils

class YAdInfos(var ecpm: Double,var luckTypeId: LuckTypeId,var luckId: String){
    var networkFirmId: String? = ""
    var networkPlacementId: String? = ""
    var javaClass: String? = ""
    var error_info: String? = ""
    var ad_placement_name: String? = ""
    var complete: Boolean? = false
    var duration: Long? = 0

    /**
     * This runs after the constructor has assigned ecpm and reads analytice_unit, default 0, for
     * each new instance. Later setters never rescale.
     */
    init {
        // 按 analytice_unit 换算 ecpm
        when (YMmkvUtils.getInt("analytice_unit", 0)) {
            0 -> {
            }
            // For example, unit 1 turns ecpm 5.6 into 56.0 and unit 2 into 560.0. A unit of 0, or
            // any other value, leaves ecpm unchanged.
            1 -> {
                this.ecpm = 10 * this.ecpm
            }
            2 -> {
                this.ecpm = 100 * this.ecpm
            }
            else -> {
            }
        }
    }

    fun setNetworkFirmIdF(networkFirmId: String): YAdInfos {
        this.networkFirmId = networkFirmId
        return this
    }

    fun setJavaClassF(javaClass: String): YAdInfos {
        this.javaClass = javaClass
        return this
    }

    fun setNetworkPlacementIdF(networkPlacementId: String): YAdInfos {
        this.networkPlacementId = networkPlacementId
        return this
    }

    fun setErrorInfoF(error_info: String): YAdInfos {
        this.error_info = error_info
        return this
    }

    fun setAdPlacementNameF(ad_placement_name: String): YAdInfos {
        this.ad_placement_name = ad_placement_name
        return this
    }

    fun setCompleteF(complete: Boolean): YAdInfos {
        this.complete = complete
        return this
    }

    fun setCompleteF(duration: Long): YAdInfos {
        this.duration = duration
        return this
    }
}
