package com.iflytek.oauth;

/** Answer of a passport request: the body, or the error text. */
public interface IRequestListener {
    void onResponse(String response);

    void onError(String error);
}
