package com.talrevo.base.mode

/** A time window (ms) in which a registration counts for the long channel (YSkyBuild.getChannelState). */
class LastClickValidTimeBean(var startTime: Long = 0, var endTime: Long = 0)
