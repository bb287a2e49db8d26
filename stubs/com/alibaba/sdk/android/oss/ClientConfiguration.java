// Stand-in for the Alibaba Cloud OSS client (com.alibaba.sdk.android.oss), which cannot be had here: objects
// are written to a local folder (files/oss/<bucket>/<key> of the app) instead of the cloud; without
// credentials an upload fails. Only the members the app calls.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    private int connectionTimeout;
    private int socketTimeout;

    public void setConnectionTimeout(int millis) {
        connectionTimeout = millis;
    }

    public void setSocketTimeout(int millis) {
        socketTimeout = millis;
    }
}
