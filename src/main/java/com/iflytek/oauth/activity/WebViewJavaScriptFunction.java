package com.iflytek.oauth.activity;

/** What the passport login page calls on the app (as "oauthCall"). */
public interface WebViewJavaScriptFunction {
    /** The page asks for the device id; the app answers with getNativeDeviceId(id, mac). */
    void GetDeviceId();

    void onGetDeviceIdSuccess(String response);

    void onJsFunctionCalled(String tag);

    /** Signed in: the login name and its ticket (TGT). */
    void loginSuccess(String loginName, String tgt);

    void webLoginSuccess(String response);
}
