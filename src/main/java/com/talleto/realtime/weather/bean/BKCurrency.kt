/*
 * Holds a response code, a message, an untyped extra object and a list of currency entries, all
 * nullable.
 */
package com.talleto.realtime.weather.bean

import java.io.Serializable

class BKCurrency : Serializable {
    var code: Int? = null
    var data: List<DataDTO>? = null
    var message: String? = null
    var obj: Any? = null

    /**
     * The nested entry must also be Serializable for the outer object and its list to serialize.
     */
    class DataDTO : Serializable {
        var currency: String? = null
        var currencyName: String? = null
        var flagIcon: String? = null
    }
}
