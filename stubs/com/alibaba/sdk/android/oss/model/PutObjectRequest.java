// Stand-in for the Alibaba Cloud OSS client (com.alibaba.sdk.android.oss), which cannot be had here: objects
// are written to a local folder (files/oss/<bucket>/<key> of the app) instead of the cloud; without
// credentials an upload fails. Only the members the app calls.
package com.alibaba.sdk.android.oss.model;

/** Upload of one local file under a key of a bucket. */
public class PutObjectRequest {
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }
}
