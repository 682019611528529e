/*
 * Describes an ad failure; platform code and message start null and are assigned afterward.
 */
package com.talrevo.base.mode

class YAdError(var luckId: String?, var code: String?, var errorInfo: String?){
    var platformCode: String? = null
    var platformMSG: String? = null
}
