/*
 * Exposes the SDK's IP region bean under this package's name.
 */
package com.talleto.realtime.weather.bean

typealias IpRegion = com.talrevo.base.data.makemoneybean.IpRegion
