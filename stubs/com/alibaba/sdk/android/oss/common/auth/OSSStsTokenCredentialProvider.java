// Stand-in for the Alibaba Cloud OSS client (com.alibaba.sdk.android.oss), which cannot be had here: objects
// are written to a local folder (files/oss/<bucket>/<key> of the app) instead of the cloud; without
// credentials an upload fails. Only the members the app calls.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider {
    private final String accessKeyId;
    private final String secretKeyId;
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }
}
