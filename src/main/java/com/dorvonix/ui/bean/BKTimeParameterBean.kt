/*
 * A mutable holder of time-related strings plus the two string lists yi and ji. Every field is
 * nullable and defaults to null, so an instance can be created empty and filled in later.
 */
package com.dorvonix.ui.bean

class BKTimeParameterBean(var gan: String? = null,
                            var hour: String? = null,
                            var type: String? = null,
                            var time: String? = null,
                            var chongType: String? = null,
                            var cs: String? = null,
                            var xs: String? = null,
                            var fs: String? = null,
                            var yg: String? = null,
                            var yi: MutableList<String>? = null,
                            var ji: MutableList<String>? = null) {
}
