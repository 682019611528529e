/*
 * Holds one TaskAwardTimes value for each task kind: wifi, safe, clean, speed, cool down and power
 * save.
 */
package com.talrevo.base.data.makemoneybean

/**
 * Each field is a nullable var, so readers must handle null even though the default is ZERO.
 */
data class AwardTimeMap(
    var wifiAwardTimes: TaskAwardTimes? = TaskAwardTimes.ZERO,
    var safeAwardTimes: TaskAwardTimes? = TaskAwardTimes.ZERO,
    var cleanAwardTimes: TaskAwardTimes? = TaskAwardTimes.ZERO,
    var speedAwardTimes:TaskAwardTimes? = TaskAwardTimes.ZERO,
    var coolDownAwardTimes: TaskAwardTimes? = TaskAwardTimes.ZERO,
    var powerSaveAwardTimes: TaskAwardTimes? = TaskAwardTimes.ZERO
)
