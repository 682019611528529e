/*
 * Holds one ad impression's details for reporting. The five constructor values are required. Every
 * other field starts as an empty string, zero or null and is filled by plain assignment. setmClick
 * returns the instance so the click flag can be set inline.
 */
package com.talrevo.base.mode

class YATAdInfo (
    var luckId: String?,
    var networkPlacementId: String?,
    var adsourceId: String?,
    var ecpm: Double,var networkFirmId: Int){

    /**
     * Stays 0 until setmClick or a direct assignment changes it.
     */
    var click = 0

    // 设置点击标记并返回自身，便于链式调用
    fun setmClick(click: Int): YATAdInfo {
        this.click = click
        return this
    }

    /**
     * Placement ID
     */
    var topOnPlacementId: String? = ""

    /**
     * 场景id
     */
    var scenarioId: String? = ""

    var tpBidId: String? = ""

    /**
     * networkName
     */
    var adNetworkType: String? = ""

    /**
     * 广告平台入账价格
     * publisherRevenue
     */
    var publisherRevenue: Double? = 0.0

    /**
     * 默认值0
     */
    var segmentId: Int? = 0

    /**
     * AB实验ID
     * ABtest
     * 默认值 0
     */
    var abTestId: Int? = 0

    /**
     * scenarioRewardName
     * 默认值 空 ""
     */
    var scenarioRewardName: String? = ""

    /**
     * 奖励数量
     * scenarioRewardNumber
     * 默认值 0
     */
    var scenarioRewardNumber: Int? = 0

    /**
     * 自定义参数
     * customRule
     * 默认 空 ""
     */
    var customRule: String? = ""

    /**
     * 渠道号
     * 默认 空 ""
     */
    var channel: String? = ""

    /**
     * 子渠道号
     * 默认 空 ""
     */
    var subChannel: String? = ""

    /**
     * 国家
     * 默认 空 ""
     */
    var country: String? = ""

    var currency: String? = ""

    /**
     * These two maps default to null rather than empty, so callers must null-check them before
     * reading or iterating.
     */
    var extInfoMap: Map<String, Any>? = null
    var localExtra: Map<String, Any>? = null

    var topOnAdFormat: String? = ""

    var wfId: String? = ""

    var rewardUserCustomData: String? = ""

    /**
     * ECPM档位
     * 默认值 0
     */
    var ecpmLevel: Int? = 0

    var dismissType: Int? = 0

    var adsourceIndex: Int? = 0

    var showId: String? = ""

    var ecpmPrecision: String? = ""
    var isHeaderBiddingAdsource: Int? = 0
}
