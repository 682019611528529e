/*
 * Wraps an outcome as one of three cases: a value, a caught exception, or a plain message;
 * toString prints an ErrorMessage as its bare text.
 */
package com.talleto.realtime.weather.bean.base

sealed class BKResultData<out T> {
    data class Success<T : Any>(val data: T) : BKResultData<T>()
    data class Error(val exception: Exception) : BKResultData<Nothing>()
    data class ErrorMessage(val message: String) : BKResultData<Nothing>()
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is ErrorMessage -> message
        }
    }
}
