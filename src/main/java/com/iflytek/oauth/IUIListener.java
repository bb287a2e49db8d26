package com.iflytek.oauth;

/** Outcome of a sign-in: the passport's answer, or why it failed. */
public interface IUIListener {
    void onLoginComplete(String response);

    void onLoginFailed(String error);
}
