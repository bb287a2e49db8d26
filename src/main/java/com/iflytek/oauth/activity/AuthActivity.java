/*
 * Hosts a full-screen web login page and bridges it to native code. onCreate builds a
 * LoginWebView, and initWebView registers the JavaScript bridge as oauthCall before loading the
 * login URL. The page calls GetDeviceId, which answers by invoking getNativeDeviceId in the page.
 * It also calls loginSuccess, which checks the ticket with the server through RemoteDataSource.
 * Either way the outcome goes out in an ACTION_LOGIN_COMPLETE broadcast, and only success saves
 * the ticket and closes the activity.
 */
package com.iflytek.oauth.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.iflytek.oauth.IRequestListener;
import com.iflytek.oauth.api.LocalDataSource;
import com.iflytek.oauth.api.RemoteDataSource;
import com.iflytek.oauth.config.Constant;
import com.iflytek.oauth.log.Logger;
import com.iflytek.oauth.utils.DeviceUtil;
import com.iflytek.oauth.widgets.LoginWebView;

public class AuthActivity extends Activity {

    private LoginWebView webView;

    private boolean isLogging = false;

    private WebViewJavaScriptFunction webViewJavaScriptFunction = new WebViewJavaScriptFunction() {

        @Override
        @JavascriptInterface
        public void GetDeviceId() {
            String deviceId = DeviceUtil.getUniqueDeviceId(getApplicationContext());
            String mac = DeviceUtil.getWifiMac(getApplicationContext());
            // The values are spliced into a quoted JavaScript call; for example, id abc and mac m1
            // give getNativeDeviceId("abc", "m1").
            loadJsFunction("getNativeDeviceId(\"" + deviceId + "\", \"" + mac + "\")");
        }

        @Override
        @JavascriptInterface
        public void onGetDeviceIdSuccess(String response) {
            Logger.log("onGetDeviceIdSuccess", response);
        }

        @Override
        public void onJsFunctionCalled(String tag) {

        }

        @Override
        @JavascriptInterface
        public void loginSuccess(String loginName, String tgt) {
            gotoLogin(loginName, tgt);
        }

        @Override
        @JavascriptInterface
        public void webLoginSuccess(String response) {

        }
    };

    /**
     * Confirms the ticket with the server before keeping it. On error the activity stays open and
     * the broadcast carries only the error text. On success the ticket is stored,
     * Constant.USER_NAME is set, and the activity finishes after broadcasting the response.
     */
    private void gotoLogin(final String loginName, final String tgt) {
        // 验证TGT是否有效
        RemoteDataSource.getUserIdByTGT(getApplicationContext(), Constant.APPKEY, tgt, new IRequestListener() {
            @Override
            public void onError(String error) {
                Intent intent = new Intent("ACTION_LOGIN_COMPLETE");
                // setPackage keeps the broadcast inside this app's package.
                intent.setPackage(getPackageName());
                intent.putExtra("error", error);
                sendBroadcast(intent);
            }

            @Override
            public void onResponse(String response) {
                // 保存TGT
                LocalDataSource.saveTGT(getApplicationContext(), loginName, tgt);
                Constant.USER_NAME = loginName;
                // 登录成功
                // 发送广播
                Intent intent = new Intent("ACTION_LOGIN_COMPLETE");
                intent.setPackage(getPackageName());
                intent.putExtra("response", response);
                sendBroadcast(intent);
                finish();
            }
        });
    }

    private void initWebView(WebView webView) {
        webView.setWebViewClient(new LoginWebViewClient());
        webView.addJavascriptInterface(webViewJavaScriptFunction, "oauthCall");
        // The bridge is added before loadUrl so that the page being loaded can already see
        // oauthCall.
        webView.loadUrl(Constant.PASSPORT + "/sso-oauth/client/login?deviceId=" + DeviceUtil.getUniqueDeviceId(getApplicationContext()) + "&themeType=" + Constant.themeType);
    }

    private void loadJsFunction(String function) {
        // View.post queues the script on the UI thread, which is needed because bridge callbacks
        // arrive on another thread.
        webView.post(new Task(webView, function));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, and closes the activity only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup layout = new FrameLayout(getBaseContext());
        setContentView(layout);
        webView = new LoginWebView(getBaseContext());
        layout.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initWebView(webView);
    }
}
