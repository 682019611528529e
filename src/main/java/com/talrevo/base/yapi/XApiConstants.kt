/*
 * Maps an environment setting and a host type to the base URL handed to Retrofit. getHost reads
 * the current environment from YConfig on every call, picks the main-app or device-tracking URL
 * for it, and passes the result through onServer. onServer can redirect any URL to the server
 * named in a JVM system property.
 */
package com.talrevo.base.yapi

import com.talrevo.base.data.YConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

open class XApiConstants {

    companion object {
        //正式
        const val PROD = 1

        //开发
        const val DEV = 2

        //预发布
        const val STG = 3

        //（测试）
        const val TEST = 4

        /**
         * Only host types 2 and 7 are recognised; any other type, or an environment outside PROD,
         * DEV, STG and TEST, leaves the result empty.
         */
        fun getHost(hostType: Int): String {

            //主app 正式环境
            val host = "main-app.example"
            val base_product_url = "https://app.$host"

            //主app 开发环境
            val base_dev_url = "https://game-dev.example:8443"

            //主app 百度渠道
            val base_stg_url = "https://baidu.$host"

            //设备打点 正式环境
            val device_product_url = "https://applog.$host/"

            //设备打点 开发环境
            val device_dev_url = "https://app-log-dev.example/"

            //设备打点 预发布环境
            val device_stg_url = "https://applog-stg.example/"

            //设备打点 测试环境
            val device_test_url = "https://adlog-dev.example:8443/"

            // Stays empty unless one of the branches below assigns it.
            var t_host: String = ""

            // 2: main app host, 7: device tracking host
            when (hostType) {
                2 -> {
                    t_host = when (YConfig.instance.getEnv()) {
                        PROD -> {
                            base_product_url
                        }
                        DEV -> {
                            base_dev_url
                        }
                        STG -> {
                            base_stg_url
                        }
                        // The main app has no test host of its own, so TEST reuses the production
                        // URL, unlike device tracking below.
                        TEST -> {
                            base_product_url
                        }
                        else -> ""
                    }
                }
                7 -> {
                    t_host = when (YConfig.instance.getEnv()) {
                        PROD -> {
                            device_product_url
                        }
                        DEV -> {
                            device_dev_url
                        }
                        STG -> {
                            device_stg_url
                        }
                        TEST -> {
                            device_test_url
                        }
                        else -> ""
                    }
                }
            }

            // The result is recomputed on every call, so a changed environment applies to the next
            // client that is built.
            return onServer(t_host)
        }

        /** System property naming the SDK's server stand-in on this machine (stubs.server.SdkServer sets it). */
        const val SERVER_PROPERTY = "talrevo.sdk.server"

        /** url with scheme, host and port taken from SERVER_PROPERTY when that is set; otherwise url itself. */
        @JvmStatic
        fun onServer(url: String): String {
            // Without the property, or when it is not a valid URL, the input is returned
            // untouched.
            val local = System.getProperty(SERVER_PROPERTY)?.toHttpUrlOrNull() ?: return url
            // A url that does not parse is returned as-is rather than being redirected.
            val u = url.toHttpUrlOrNull() ?: return url
            return u.newBuilder().scheme(local.scheme).host(local.host).port(local.port).build().toString()
        }

    }

}
