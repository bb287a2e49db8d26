// Stand-in for the Baidu Cloud object storage client (com.baidubce, BOS), which cannot be had here: objects are
// kept as files of a local folder (<java.io.tmpdir>/bos/<bucket>/<key>) instead of the cloud. Only the
// members the app calls.
package com.baidubce.services.bos.model;

import java.io.InputStream;

/** Append of a stream to an object, at the given offset (which must be the object's length) or at its end. */
public class AppendObjectRequest {
    private final String bucketName;
    private final String key;
    private final InputStream input;
    private Long offset;

    public AppendObjectRequest(String bucketName, String key, InputStream input) {
        this.bucketName = bucketName;
        this.key = key;
        this.input = input;
    }

    public AppendObjectRequest withOffset(long offset) {
        this.offset = offset;
        return this;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public InputStream getInput() {
        return input;
    }

    public Long getOffset() {
        return offset;
    }
}
