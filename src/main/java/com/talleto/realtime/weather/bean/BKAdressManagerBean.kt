/*
 * Describes one managed location: city and code come from the constructor, and every other field
 * starts at its declared default.
 */
package com.talleto.realtime.weather.bean

/**
 *  城市管理/相关
 */
class BKAdressManagerBean(
    city: String,
    code: String,
) {
    var province: String? = ""
    var city: String? = ""
    var iconId: Int = 0
    var code: String? = ""
    var type: Int = 0
    var isDefault: Boolean = false
    var isLocation: Boolean = false//是否是最新定位
    var isCurrentShow: Boolean = false//当前正在展示的地理位置
    var district: String = ""
    var weatherRange: String? = ""
    var cityId: Int = 0
    var address: String? = null

    /**
     * Runs after the property initializers above, so the passed city and code replace their empty
     * defaults.
     */
    init {
        this.city = city
        this.code = code
    }
}
