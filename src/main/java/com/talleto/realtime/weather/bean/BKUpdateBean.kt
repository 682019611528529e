/*
 * Exposes the SDK's update response bean under this package's name.
 */
package com.talleto.realtime.weather.bean

typealias BKUpdateBean = com.talrevo.base.data.makemoneybean.SJWFUpdateBean
