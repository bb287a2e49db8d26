/*
 * Shows a web login page in a WebView and finishes the login natively. The page calls back through
 * the oauthCall JavaScript bridge. When it asks for the device id, the id is pushed back into the
 * page, and loginSuccess hands over a login name and ticket, which loginWithTgt exchanges through
 * RemoteDataSource. Either outcome is broadcast as ACTION_LOGIN_COMPLETE, limited to this app's
 * package, but only success saves the ticket and closes the screen. webView must be assigned in
 * onCreate before any bridge call or back press uses it.
 */
package com.pelbelor.xxxx.aphone.common.activity.ajlogin

import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.iflytek.oauth.IRequestListener
import com.iflytek.oauth.activity.LoginWebViewClient
import com.iflytek.oauth.activity.Task
import com.iflytek.oauth.activity.WebViewJavaScriptFunction
import com.iflytek.oauth.api.LocalDataSource
import com.iflytek.oauth.api.RemoteDataSource
import com.iflytek.oauth.config.Constant
import com.iflytek.oauth.log.Logger
import com.iflytek.oauth.utils.DeviceUtil
import com.iflytek.oauth.widgets.LoginWebView
import com.pelbelor.xxxx.aphone.R

import zhl.common.base.BaseActivity

class AJTeachLoginActivity : BaseActivity() {
    lateinit var webView: LoginWebView

    /**
     * Methods marked with JavascriptInterface are called on a WebView background thread, not the
     * main thread, so replies to the page go through runJavascript instead of touching the view
     * directly.
     */
    private val javascriptFunction = object : WebViewJavaScriptFunction {
        @JavascriptInterface
        override fun GetDeviceId() {
            val deviceId = DeviceUtil.getUniqueDeviceId(applicationContext)
            val mac = DeviceUtil.getWifiMac(applicationContext)
            runJavascript("getNativeDeviceId(\"${deviceId}\", \"${mac}\")")
        }

        @JavascriptInterface
        override fun loginSuccess(loginName: String, tgt: String) {
            loginWithTgt(loginName, tgt)
        }

        @JavascriptInterface
        override fun webLoginSuccess(loginParam: String) {
            //不做处理
        }

        @JavascriptInterface
        override fun onGetDeviceIdSuccess(deviceId: String) {
            Logger.log("onGetDeviceIdSuccess", deviceId)
        }

        override fun onJsFunctionCalled(tag: String) {
        }

    }

    private fun loginWithTgt(
        loginName: String,
        tgt: String
    ) {
        RemoteDataSource.getUserIdByTGT(
            applicationContext,
            Constant.APPKEY,
            tgt,
            object :
                IRequestListener {
                override fun onError(error: String) {
                    // On failure the error text is broadcast but the activity stays open, so the
                    // user can try again in the page.
                    val intent = Intent("ACTION_LOGIN_COMPLETE")
                    intent.setPackage(packageName)
                    intent.putExtra("error", error)
                    sendBroadcast(intent)
                }

                override fun onResponse(response: String) {
                    // On success the ticket is stored and the user name is set before the response
                    // is broadcast and the screen closes.
                    LocalDataSource.saveTGT(
                        applicationContext,
                        loginName,
                        tgt
                    )
                    Constant.USER_NAME = loginName
                    val intent = Intent("ACTION_LOGIN_COMPLETE")
                    intent.setPackage(packageName)
                    intent.putExtra("response", response)
                    sendBroadcast(intent)
                    finish()
                }
            })
    }

    private fun loadLoginPage(webView: WebView) {
        webView.webViewClient = LoginWebViewClient()
        webView.addJavascriptInterface(javascriptFunction, "oauthCall")
        webView.loadUrl(
            Constant.PASSPORT + "/sso-oauth/client/login?deviceId=" +
                    DeviceUtil.getUniqueDeviceId(applicationContext) + "&themeType=" + Constant.themeType
        )
    }

    private fun runJavascript(function: String) {
        // Posting to the view queues the script on the main thread, where WebView calls must run.
        webView.post(Task(webView, function))
    }

    override fun onBackPressed() {
        // Back first steps through the page history inside the WebView, and it leaves the activity
        // only once there is no history left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ajlogin)
        webView = findViewById(R.id.login_web)
        findViewById<AppCompatTextView>(R.id.title).text = "安徽教育云登录"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        loadLoginPage(webView)
    }

}
