/*
 * Wraps a mutable list of WithdrawSuccessUserBean entries as dataList.
 */
package com.talrevo.base.data.makemoneybean

data class BarrageLibraryBean(
    val dataList: MutableList<WithdrawSuccessUserBean>
)
