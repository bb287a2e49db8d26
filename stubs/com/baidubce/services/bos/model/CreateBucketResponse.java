// Stand-in for the Baidu Cloud object storage client (com.baidubce, BOS), which cannot be had here: objects are
// kept as files of a local folder (<java.io.tmpdir>/bos/<bucket>/<key>) instead of the cloud. Only the
// members the app calls.
package com.baidubce.services.bos.model;

public class CreateBucketResponse {
    private final String location;

    public CreateBucketResponse(String location) {
        this.location = location;
    }
}
