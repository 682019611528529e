/*
 * Holds cash-out values as strings; desc and bizId start empty, not null.
 */
package com.talrevo.base.mode

class UserCashOut (
     var amount: String,
     var actCd: String,
     var finCnt: String) {

    var desc: String? = ""
    var bizId: String? = ""
}
