/*
 * Holds one Long award and two String-keyed HashMaps, with data-class equality.
 */
package com.talrevo.base.data.makemoneybean

import java.util.HashMap

data class DailyTaskBean(

    val firstAward: Long,
    val detailMap:HashMap<String,AwardTimeAndNum>,
    val configMap:HashMap<String,String>
)
