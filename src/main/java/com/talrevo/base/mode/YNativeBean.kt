/*
 * Holds a type, a placeId and a height, h. Only placeId defaults to null.
 */
package com.talrevo.base.mode

class YNativeBean(var type: Int? = 0 ,var placeId: String?=null,var h:Float? = 0f) {
}
