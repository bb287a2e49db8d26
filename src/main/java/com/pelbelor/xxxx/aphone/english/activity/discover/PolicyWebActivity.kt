/*
 * Shows a web page whose URL is passed in by start. Before loading, onCreate builds the layout,
 * overlays a 2dp progress bar on the WebView and configures the WebView's settings. It then
 * registers JsBridge under the name zhlWebView and installs PolicyWebViewClient. When a page
 * finishes, that client calls zhlWebView.setTitle, which copies the page title into tvTitle.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.pelbelor.xxxx.aphone.R

import zhl.common.base.BaseActivity
import zhl.common.utils.DensityUtils

class PolicyWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        isConnectedNetwork = false
        // Must run before any WebView is created, which is why it precedes super.onCreate and
        // setContentView.
        WebView.enableSlowWholeDocumentDraw()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.policy_web_activity)

        webView = findViewById(R.id.web_view)

        tvTitle = findViewById(R.id.tv_title)

        findViewById<View>(R.id.tv_back).setOnClickListener { finish() }


        // WebView is an AbsoluteLayout, so these params pin the bar at (0,0) across the top of the
        // page.
        progressbar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal)
        progressbar.layoutParams = AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this, 2f), 0, 0)

        progressbar.progressDrawable = resources.getDrawable(R.drawable.webview_progress)

        webView.addView(progressbar)

        //从webview设置 中读出WebSettings对象
        val settings = webView.settings

        //WebSettings方法设置是否允许WebView使用缓存。
        //不使用缓存
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        //web使用js
        settings.javaScriptEnabled = true
        //使用localStorage则必须打开
        settings.domStorageEnabled = true
        //开启 database storage API功能
        settings.databaseEnabled = true

        //允许加载本地文件html  file协议
        settings.allowFileAccess = true
        /**
         * 通过 file url 加载的 Javascript 读取其他的本地文件 .建议关闭
         */
        settings.setAllowFileAccessFromFileURLs(false)
        settings.setAllowUniversalAccessFromFileURLs(false)


        settings.setLoadWithOverviewMode(true)
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        // The bar hides at 100 and reappears on any lower value, so every later page load shows it
        // again.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    progressbar.visibility = View.GONE
                } else {
                    if (progressbar.visibility == View.GONE) {
                        progressbar.visibility = View.VISIBLE
                    }
                    progressbar.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        // The name zhlWebView must match the JavaScript that PolicyWebViewClient injects.
        webView.addJavascriptInterface(mJsObject, "zhlWebView")

        webView.webViewClient = PolicyWebViewClient()

        val url = intent.getStringExtra(KEY_URL)

        // start always supplies this extra; an intent without it makes url null, and !! throws.
        webView.loadUrl(url!!)

    }

    /**
     * Created with the activity, so it already exists when onCreate registers it.
     */
    val mJsObject = JsBridge()

    lateinit var webView: WebView
    lateinit var tvTitle: TextView
    lateinit var progressbar: ProgressBar

    inner class JsBridge {
        @JavascriptInterface
        fun setTitle(title: String) {
            // JavascriptInterface methods are not called on the UI thread, so the TextView update
            // is posted to it.
            webView.post {
                tvTitle.text = title
            }
        }
    }

    companion object {
        private val KEY_URL = "key_url"
        /**
         * Puts the URL under KEY_URL, which onCreate reads back.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, PolicyWebActivity::class.java)
            intent.putExtra(KEY_URL, url)
            context.startActivity(intent)
        }
    }
}
