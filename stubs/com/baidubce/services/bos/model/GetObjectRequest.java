// Stand-in for the Baidu Cloud object storage client (com.baidubce, BOS), which cannot be had here: objects are
// kept as files of a local folder (<java.io.tmpdir>/bos/<bucket>/<key>) instead of the cloud. Only the
// members the app calls.
package com.baidubce.services.bos.model;

/** Fetch of an object, whole or a byte range (both ends included). */
public class GetObjectRequest {
    private final String bucketName;
    private final String key;
    private long[] range;

    public GetObjectRequest(String bucketName, String key) {
        this.bucketName = bucketName;
        this.key = key;
    }

    public void setRange(long start, long end) {
        range = new long[]{start, end};
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public long[] getRange() {
        return range;
    }
}
