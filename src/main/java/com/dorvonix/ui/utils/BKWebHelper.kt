/*
 * Starts the in-app web activity with a URL and title passed as intent extras under the keys
 * declared here. The four-argument overload first stores a load callback in that activity's shared
 * static slot, which the activity clears when it finishes.
 */
package com.dorvonix.ui.utils

import android.content.Context
import android.content.Intent
import com.dorvonix.ui.web.BKWAActivity

object BKWebHelper {
    const val ARG_URL = "url"
    const val ARG_TITLE = "title"
    const val ARG_TYPE = "type"
    const val VIP_URL ="https://app.example/yql?version=0.3"

    fun showWeb(context: Context?, url: String?, title: String?) {
        var intent = Intent()
        intent.putExtra(ARG_URL, url)
        intent.putExtra(ARG_TITLE, title)
        // The non-null assertion throws if context is null, before any activity starts.
        intent.setClass(context!!, BKWAActivity::class.java!!)
        context.startActivity(intent)
    }

    fun showWeb(context: Context, url: String?, title: String?, callBack: WebLoadCallBack?) {
        // Set before starting, so the callback is already in place when the new activity is
        // created.
        BKWAActivity.setWebLoadCallBack(callBack)
        val intent: Intent = Intent(context, BKWAActivity::class.java)
        intent.putExtra(ARG_URL, url)
        intent.putExtra(ARG_TITLE, title)
        context.startActivity(intent)
    }


    class SimpleWebLoadCallBack : WebLoadCallBack {
        override fun loadBefore(url: String?) {
        }

        override fun loadComplete(url: String?) {
        }

        override fun loadError(url: String?) {
        }

    }

    interface WebLoadCallBack {
        fun loadBefore(url: String?)

        fun loadComplete(url: String?)

        fun loadError(url: String?)
    }
}
