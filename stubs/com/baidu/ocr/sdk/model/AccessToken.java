// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which cannot be had here: no recognition service is
// reachable, so each recognition ends in onError and gives no text. Only the members the app calls.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;
    private int expiresIn;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /** Sets how long the token stays valid, in seconds. */
    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
