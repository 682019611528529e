/*
 * Exposes the SDK's update request bean under this package's name.
 */
package com.talleto.realtime.weather.bean

typealias BKUpdateRequest = com.talrevo.base.data.makemoneybean.SJWFUpdateRequest
