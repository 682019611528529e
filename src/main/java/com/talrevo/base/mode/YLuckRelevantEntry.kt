package com.talrevo.base.mode

/**
 * The switch config (answer of zero/v1/luck/load, or the bundled default_config.json): switch values under the
 * MMKV keys that YConfig reads (isshow_sum_switch, light_time, ...), and the ad position list.
 */
class YLuckRelevantEntry {
    var switches: Map<String, Any>? = null
    var positions: List<YBean>? = null
}
