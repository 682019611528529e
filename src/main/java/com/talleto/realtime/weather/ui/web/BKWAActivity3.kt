/*
 * Shows an agreement page in a WebView, picking the address from PreferenceStore by a key name
 * that the launching Intent passes. onCreate locks portrait orientation and styles the status bar.
 * It then runs initData, which reads the extras, and initViewsAndEvents, which sets up the WebView
 * and loads the page. For each of four known keys, the stored address is loaded when present;
 * otherwise a fixed error address is loaded. The header title comes from the loaded page, and the
 * back button and back key both close the activity.
 */
package com.talleto.realtime.weather.ui.web

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.talleto.realtime.weather.R
import com.dorvonix.ui.utils.BKStatusBarUtil

import kotlinx.android.synthetic.main.activity_web3.*

import com.gyf.immersionbar.ImmersionBar
import app.weather.data.store.config.PreferenceStore

class BKWAActivity3 : AppCompatActivity() {

    /**
     * Comes from the type extra. With 0, every key goes straight to loadWebView. Any other value
     * checks the four known keys first and loads nothing for an unknown key.
     */
    private var mType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        try {
            // Any exception from setting the orientation is swallowed, so setup still goes on to
            // the status bar and data steps.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
        initImmersionBar()
        // Must run after setContentView, because initData goes on to find views and the webView of
        // activity_web3.
        initData()
    }

    fun initImmersionBar() {
        //设置共同沉浸式样式
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.statusBarColor(R.color.white)
        mImmersionBar.init()
    }

    private var mUrl: String? = null
    private var mInitTitle: String? = null
    fun getBundleExtras(extras: Bundle) {
        // Holds a PreferenceStore key such as user_agreement, not an address. A missing extra
        // gives an empty string, while a missing extras Bundle leaves it null.
        mUrl = extras.getString(BKWebHelper.ARG_URL, "")
        mInitTitle = extras.getString(BKWebHelper.ARG_TITLE, "")
        mType = extras.getInt(BKWebHelper.ARG_TYPE, 0)
    }

    fun initViewsAndEvents() {
        val topRl = findViewById<RelativeLayout>(R.id.rl_top)
        BKStatusBarUtil.setPaddingSmart(this, topRl)//顶部间距

        BKStatusBarUtil.darkMode(this, true)
        // The clients and settings are applied before any loadUrl below, so the first page already
        // uses them.
        initWebView()
        if (mType.equals(0)) {
            getAgreementList()
        } else {
            // Example: type 1 and key privacy_agreement with a stored address loads that address
            // here. With nothing stored, it falls to getAgreementList, which ends on the error
            // address.
            when (mUrl) {
                "user_agreement" -> {  //用户协议
                    if (PreferenceStore.getString("user_agreement").isNullOrEmpty()) {
                        getAgreementList()
                    } else {
                        webView?.loadUrl(PreferenceStore.getString("user_agreement"))
                    }
                }
                "detailed_list_agreement" -> {  //用户清单
                    if (PreferenceStore.getString("detailed_list_agreement").isNullOrEmpty()) {
                        getAgreementList()
                    } else {
                        webView?.loadUrl(PreferenceStore.getString("detailed_list_agreement"))
                    }
                }
                "privacy_agreement" -> {  //隐私协议
                    if (PreferenceStore.getString("privacy_agreement").isNullOrEmpty()) {
                        getAgreementList()
                    } else {
                        webView?.loadUrl(PreferenceStore.getString("privacy_agreement"))
                    }
                }
                "sdk_list_agreement" -> {  //SDK清单
                    if (PreferenceStore.getString("sdk_list_agreement").isNullOrEmpty()) {
                        getAgreementList()
                    } else {
                        webView?.loadUrl(PreferenceStore.getString("sdk_list_agreement"))
                    }
                }
                else -> {

                }
            }
        }
        initLisenter()
    }

    private fun getAgreementList() {
        loadWebView()
    }

    /**
     * Each known key returns after its load, so only a null, empty or unknown key reaches the
     * final error load.
     */
    private fun loadWebView() {
        when (mUrl) {
            "user_agreement" -> {
                if (PreferenceStore.getString("user_agreement").isNullOrEmpty()) {
                    webView?.loadUrl("https://error/")
                } else {
                    webView?.loadUrl(PreferenceStore.getString("user_agreement"))
                }
                return
            }
            "detailed_list_agreement" -> {
                if (PreferenceStore.getString("detailed_list_agreement").isNullOrEmpty()) {
                    webView?.loadUrl("https://error/")
                } else {
                    webView?.loadUrl(PreferenceStore.getString("detailed_list_agreement"))
                }
                return
            }
            "privacy_agreement" -> {
                if (PreferenceStore.getString("privacy_agreement").isNullOrEmpty()) {
                    webView?.loadUrl("https://error/")
                } else {
                    webView?.loadUrl(PreferenceStore.getString("privacy_agreement"))
                }
                return
            }
            "sdk_list_agreement" -> {
                if (PreferenceStore.getString("sdk_list_agreement").isNullOrEmpty()) {
                    webView?.loadUrl("https://error/")
                } else {
                    webView?.loadUrl(PreferenceStore.getString("sdk_list_agreement"))
                }
                return
            }
        }
        webView?.loadUrl("https://error/")
    }


    /**
     * Copies each page's title into the header text view, so the header follows the loaded
     * document.
     */
    val webChomrClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) { //web title
            super.onReceivedTitle(view, title)
            val textView = findViewById<TextView>(R.id.tv_title)
            textView.text = title
        }
    }

    private fun initWebView() {
        val webSettings = webView.settings
        webView.webViewClient = webClien
        webView.webChromeClient = webChomrClient
        webSettings.run {
            javaScriptEnabled = true
            // Pages are always fetched from the network, not from the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(true)
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            displayZoomControls = true
            this.defaultFontSize = 12
        }
    }

    val webClien: WebViewClient = object : WebViewClient() {
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers acts on JavaScript timers for all WebViews in the process, not only this
        // one.
        webView.resumeTimers()
        webView.onResume()
    }

    fun setLayoutId(): Int {
        return R.layout.activity_web3
    }

    fun initData() {
        intent.extras?.let {
            getBundleExtras(it)
        }
        initViewsAndEvents()
    }

    fun initLisenter() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After finishing, the key event is still passed on to super.
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Child views are detached before destroy, and any exception during teardown is
            // ignored.
            webView?.removeAllViews()
            webView?.destroy()
        } catch (e: Exception) {
        }
    }
}
