/*
 * Shows one web page in a WebView inside an activity. The URL and title come from intent extras;
 * then the WebView is configured, the URL loaded and the back control wired. The WebView client
 * hands two app URL schemes to other apps, cancels loads that hit SSL errors and reloads once
 * after the first page finishes. Pages can call back through a JavaScript bridge that ends the
 * activity with an OK result. A load callback lives in a static slot that is set before launch and
 * cleared when the activity finishes.
 */
package com.dorvonix.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talrevo.luck.ext.showInterstitial
import com.dorvonix.ui.R
import com.dorvonix.ui.base.BaseActivity
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.dorvonix.ui.utils.BKWebHelper
import kotlinx.android.synthetic.main.activity_wa.*

class BKWAActivity : BaseActivity() {
    // Loaded again on every resume when not empty.
    private var redirect_url: String? = null

    private var mUrl: String? = null
    // Set after the first finished page so that the forced reload happens just once.
    var isLoad = false
    private var mInitTitle: String? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_wa
    }

    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {
        val extras = intent.extras
        if (null != extras) { // 获取上一个页面传递过来的值
            getBundleExtras(extras)
        }
        // Runs even without extras; the URL and title then stay null, and nothing is loaded or
        // shown.
        initViewsAndEvents()
    }

    fun getBundleExtras(extras: Bundle) {
        // Missing keys come back as empty strings, which the emptiness checks below then skip.
        mUrl = extras.getString(BKWebHelper.ARG_URL, "")
        mInitTitle = extras.getString(BKWebHelper.ARG_TITLE, "")
    }

    fun initViewsAndEvents() {
        BKStatusBarUtil.setPaddingSmart(this, rl_top)
        BKStatusBarUtil.darkMode(this, true)
        initWebView()
        if (!TextUtils.isEmpty(mUrl)) {

            webView.loadUrl(mUrl!!)
        }
        if (!TextUtils.isEmpty(mInitTitle)) {
            tv_title.setText(mInitTitle)
        }
        initLisenter()
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        val webSettings: WebSettings = webView.getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true;
        webView.setWebViewClient(webClien)
        webView.setWebChromeClient(webChomrClient)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setAppCacheEnabled(false)
        // Cached copies are used whenever present, even if stale; the network is used only when
        // there is no cached copy.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        //支持缩放
        webSettings.setSupportZoom(true)
        webSettings.setUseWideViewPort(true)

        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.displayZoomControls = true;
        webSettings.setDefaultFontSize(12)
        // Remote debugging of page contents is turned on only for debuggable builds on API 19 or
        // later.
        if (Build.VERSION.SDK_INT >= 19 && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);//使用debug模式
        }
        //事先声明android的接口对象，在js脚本调用此对象的方法
        webView.addJavascriptInterface(this, "android"); //js中调用window.android.goMain就会执行goMain方法
        showInterstitial(this)


    }


    val webChomrClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)

        }
    }
    val webClien: WebViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
            try {
                if (url.startsWith("weixin://") || url.startsWith("alipays://")) { //如果是跳转微信，则使用微信打开
                    val intent = Intent()
                    intent.setAction("android.intent.action.VIEW")
                    val contentUrl: Uri = Uri.parse(url)
                    intent.data = contentUrl
                    startActivity(intent)
                    // Returning true keeps the WebView from trying to load the scheme itself.
                    return true
                }
            } catch (e: Exception) { //防止crash (如果手机上没有微信)
                // When no app takes the intent, the URL is still kept from the WebView, which
                // cannot load these schemes.
                return true
            }
            return false
        }

        override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler,
                sslError: SslError?
        ) {
            // Every SSL error cancels the load; no such page is allowed through.
            sslErrorHandler.cancel()
        }

        //页面加载完毕调用，首次加载完成后重新加载一次
        override fun onPageFinished(view: WebView?, url: String?) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Both branches do the same thing: the first finished page triggers one reload,
                // and the flag stops the reload's own finish from reloading again.
                if (!isLoad) {
                    webView.reload()
                    isLoad = true
                }
            } else if (!isLoad) {
                webView.reload()
                isLoad = true
            }

        }

    }

    //设置键盘点击监听事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event still goes on to the superclass after finishing.
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    fun initLisenter() {
        iv_back.setOnClickListener { finish() }

    }

    /**判断是否安装了微信  */
    fun isWeixinAvilible(context: Context): Boolean { // 获取packagemanager
        val packageManager: PackageManager = context.packageManager
        //获取所有已安装程序的包信息
        val pinfo: List<PackageInfo>? = packageManager.getInstalledPackages(0)
        // Scans every installed package and returns true on the first exact name match; a null
        // list gives false.
        if (pinfo != null) {
            for (i in 0 until pinfo.size) {
                val pn: String = pinfo.get(i).packageName
                if (pn == "com.tencent.mm") {
                    return true
                }
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Resumes the JavaScript timers, which apply to all WebViews in the process, and then the
        // view itself.
        webView.resumeTimers()
        webView.onResume()
        if (!TextUtils.isEmpty(redirect_url)) {
            webView.loadUrl(redirect_url!!)
        }

    }

    override fun finish() {
        super.finish()
        // Clears the static callback so it does not outlive this activity or carry over to the
        // next launch.
        webLoadCallBack = null
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            webView.removeAllViews()
            webView.destroy()
        } catch (e: Exception) {

        }

    }

    companion object {
        /**
         * Static, so one callback is shared by whichever instance runs; the helper sets it before
         * launching.
         */
        private var webLoadCallBack: BKWebHelper.WebLoadCallBack? = null

        @JvmStatic
        fun setWebLoadCallBack(callBack: BKWebHelper.WebLoadCallBack?) {
            webLoadCallBack = callBack
        }

    }

    @JavascriptInterface
    public fun goMain() {

        var intent = Intent()
        // The result intent carries no extras, so the caller sees only RESULT_OK.
        setResult(Activity.RESULT_OK, intent)
        finish()

    }
}
