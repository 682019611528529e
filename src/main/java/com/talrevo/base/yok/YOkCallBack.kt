/*
 * Result of YOk.isAdPlan: finish() when an ad plan is found, else error().
 */
package com.talrevo.base.yok

abstract class YOkCallBack {
    abstract fun finish()
    abstract fun error()
}
