/*
 * Carries a failed call's server code and message as an unchecked exception.
 */
package com.talleto.realtime.weather.api

class BKApiException(var code: Int, override var message: String) : RuntimeException()
