/*
 * A pair of start and stop callbacks that take no arguments.
 */
package com.talrevo.base.ywall

interface ServiceLisenter {
    fun start()
    fun stop()
}
