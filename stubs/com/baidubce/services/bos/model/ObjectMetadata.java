// Stand-in for the Baidu Cloud object storage client (com.baidubce, BOS), which cannot be had here: objects are
// kept as files of a local folder (<java.io.tmpdir>/bos/<bucket>/<key>) instead of the cloud. Only the
// members the app calls.
package com.baidubce.services.bos.model;

import java.util.HashMap;
import java.util.Map;

public class ObjectMetadata {
    private final Map<String, String> userMetadata = new HashMap<>();
    private long appendOffset;

    public void addUserMetadata(String key, String value) {
        userMetadata.put(key, value);
    }

    /** @return where the next append to the object starts: its length */
    public long getAppendOffset() {
        return appendOffset;
    }

    void setAppendOffset(long appendOffset) {
        this.appendOffset = appendOffset;
    }
}
