/*
 * Immutable pair of an ad placement id and its ad type.
 */
package com.talrevo.luck.ads

import com.talrevo.base.mode.LuckTypeId

data class AdBean(
    val luckId: String,
    val luckTypeId: LuckTypeId
)
