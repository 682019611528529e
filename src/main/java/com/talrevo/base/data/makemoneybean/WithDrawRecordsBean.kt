/*
 * One withdrawal record whose omitted strings default to empty and whose status defaults to -1.
 */
package com.talrevo.base.data.makemoneybean

data class WithDrawRecordsBean(
    var amount: String? = "",
    var status: Int? = -1,
    var applyTime: String? = "",
    var remark: String? = "",
)
