/*
 * Hosts a WebView that loads the page and title given by the "url" and "title" intent extras, with
 * a back button and a script bridge. initData reads the extras, then initViewsAndEvents sets the
 * status bar, configures the WebView and its clients, loads the page and fills the title. After
 * the first page finishes, the client writes the stored "token" into the page's localStorage and
 * reloads once, guarded by isLoad. Links with two custom schemes are handed to the system as VIEW
 * intents. Page script can call goMain through the "android" interface to return RESULT_OK and
 * close, and finish clears the static callback held by the companion.
 */
package com.talleto.realtime.weather.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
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
import com.blankj.utilcode.util.SPUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.dorvonix.ui.utils.BKStatusBarUtil
import kotlinx.android.synthetic.main.activity_wa.*
import kotlin.jvm.JvmStatic

class BKWAActivity : BaseActivity() {

    /**
     * Null unless assigned; whenever it is non-empty, onResume loads it on every resume.
     */
    private var redirect_url: String? = null

    private var mUrl: String? = null
    private var mInitTitle: String? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_wa
    }

    override fun initView(savedInstanceState: Bundle?) {
    }


    override fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            getBundleExtras(bundle)
        }
        initViewsAndEvents()
    }

    fun getBundleExtras(extras: Bundle) {
        // Missing extras become empty strings, which initViewsAndEvents then skips.
        mUrl = extras.getString("url", "")
        mInitTitle = extras.getString("title", "")
    }

    fun initViewsAndEvents() {

        BKStatusBarUtil.setPaddingSmart(this, rl_top)
        BKStatusBarUtil.darkMode(this, true)
        initWebView()
        // With an empty url nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(mUrl)) {
            webView.loadUrl(mUrl!!)
        }
        if (!TextUtils.isEmpty(mInitTitle)) {
            tv_title.text = mInitTitle
        }
        initLisenter()
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true                                        // 允许加载javascript
        webSettings.domStorageEnabled = true                                      // 使用localStorage则必须打开
        webView.webViewClient = webClien                                          // 设置Web视图
        webView.webChromeClient = webChomrClient
        webSettings.javaScriptCanOpenWindowsAutomatically = true                  // js打开新窗口

        // Uses cached resources even when stale and goes to the network only when nothing is
        // cached.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.setSupportZoom(true)                                          // 支持缩放
        webSettings.setUseWideViewPort(true)                                      // 将图片调整到适合webview的大小
        webSettings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN                             // 支持内容重新布局
        webSettings.displayZoomControls = true                                    // 显示缩放按钮
        webSettings.defaultFontSize = 12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page content is enabled only for debuggable builds.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
        // Exposes the @JavascriptInterface methods of this activity, such as goMain, to page
        // script as window.android.
        webView.addJavascriptInterface(this, "android")                           // java 和 js交互接口注册
    }

    override fun onResume() {
        super.onResume()
        webView.resumeTimers()
        webView.onResume()
        // Because this runs on every resume, returning to the screen reloads that address each
        // time.
        if (!TextUtils.isEmpty(redirect_url)) {
            webView.loadUrl(redirect_url!!)
        }
    }


    val webChomrClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    var isLoad = false
    val webClien: WebViewClient = object : WebViewClient() {
        // Returning true stops the WebView from loading the URL, and false lets it load normally.
        // If no app handles the scheme, startActivity throws; the catch still returns true, so the
        // WebView never tries the scheme itself.
        override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
            try {
                if (url.startsWith("weixin://") //微信
                    || url.startsWith("alipays://") //支付宝
                ) {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                }
            } catch (e: Exception) {
                return true
            }
            return false
        }

        override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler, sslError: SslError?) {
            // Any certificate error aborts the load, and the page is not shown.
            sslErrorHandler.cancel()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The reload triggers onPageFinished again. By then isLoad is true, so the token
                // is written and the page reloaded exactly once per activity, not in a loop.
                if (!isLoad) {
                    // The token is placed inside single quotes in the script, so it reaches
                    // localStorage as a string.
                    webView.evaluateJavascript("window.localStorage.setItem('token','" + SPUtils.getInstance().getString("token") + "');", null)
                    webView.reload()
                    isLoad=true
                }
            } else if (!isLoad) {
                // evaluateJavascript needs API 19, so older versions run the same script through a
                // javascript: URL.
                webView.loadUrl("javascript:(function(){window.localStorage.setItem('token','" + SPUtils.getInstance().getString("token") + "')})()")
                webView.reload()
                isLoad = true
            }

        }
    }

    fun initLisenter() {
        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Drops the static callback so the companion stops holding it after this screen closes.
        webLoadCallBack = null
    }

    //判断是否安装了微信
    fun isWeixinAvilible(context: Context): Boolean {
        val packageManager = context.packageManager // 获取packagemanager
        var pinfo: List<PackageInfo>? = null // 获取所有已安装程序的包信息

        pinfo = packageManager.getInstalledPackages(0)
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                if ("com.tencent.mm" == pn) {
                    return true
                }
            }
        }
        return false
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity and still passes the key to super, which handles Back as
            // well.
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Child views are removed before destroy, and any exception during teardown is
            // swallowed.
            webView.removeAllViews()
            webView.destroy()
        } catch (e: Exception) {
        }
    }


    @JavascriptInterface
    fun goMain() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * Static, so it outlives any single activity instance until it is reset through
         * setWebLoadCallBack or by finish.
         */
        private var webLoadCallBack: BKWebHelper.WebLoadCallBack? = null
        @JvmStatic
        fun setWebLoadCallBack(callBack: BKWebHelper.WebLoadCallBack?) {
            webLoadCallBack = callBack
        }
    }
}
