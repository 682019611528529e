/*
 * Holds the Intent extra keys the web activities read, and starts those activities. showWeb opens
 * BKWAActivity with a url and title, and one form first registers a WebLoadCallBack on it.
 * showWeb1 opens BKWAActivity3 and also passes a type, which there decides how the url key is
 * resolved into an address.
 */
package com.talleto.realtime.weather.ui.web

import android.content.Context
import android.content.Intent

object BKWebHelper {
    const val ARG_TITLE = "title"
    const val ARG_URL = "url"
    const val VIP_URL = "https://app.example/yql?version=0.3"
    const val ARG_TYPE = "type"

    /**
     * Lets a caller of the four-argument showWeb receive the current url before loading, after
     * completion and on error.
     */
    interface WebLoadCallBack {
        //加载过程中回调当前url
        fun loadBefore(url: String?)

        //加载完成后回调当前url
        fun loadComplete(url: String?)

        //加载错误回调当前url
        fun loadError(url: String?)

    }

    //WebLoadCallBack的空实现
    class SimpleWebLoadCallBack : WebLoadCallBack {
        override fun loadBefore(url: String?) {
        }

        override fun loadComplete(url: String?) {
        }

        override fun loadError(url: String?) {
        }

    }

    /**
     * A null context fails at the !! with a NullPointerException before any activity is started.
     */
    fun showWeb(
            context: Context?, url: String?, title: String?
    ) {
        val intent = Intent()
        intent.putExtra(ARG_URL, url)
        intent.putExtra(ARG_TITLE, title)
        intent.setClass(context!!, BKWAActivity::class.java)
        context.startActivity(intent)
    }

    fun showWeb(
            context: Context, url: String?, title: String?,
            callBack: WebLoadCallBack?
    ) {
        // The callback is handed to BKWAActivity before the Intent is sent.
        BKWAActivity.setWebLoadCallBack(callBack)
        val intent = Intent(context, BKWAActivity::class.java)
        intent.putExtra(ARG_URL, url)
        intent.putExtra(ARG_TITLE, title)
        context.startActivity(intent)
    }

    /**
     * type defaults to 0, which makes BKWAActivity3 resolve the url key only through its
     * loadWebView path.
     */
    fun showWeb1(
            context: Context?, url: String?, title: String?, type: Int = 0
    ) {
        val intent = Intent()
        intent.putExtra(ARG_URL, url)
        intent.putExtra(ARG_TITLE, title)
        intent.putExtra(ARG_TYPE, type)
        intent.setClass(context!!, BKWAActivity3::class.java)
        context.startActivity(intent)
    }

}
