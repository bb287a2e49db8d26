// Stand-in for the Baidu Cloud object storage client (com.baidubce, BOS), which cannot be had here: objects are
// kept as files of a local folder (<java.io.tmpdir>/bos/<bucket>/<key>) instead of the cloud. Only the
// members the app calls.
package com.baidubce.services.bos.model;

import com.baidubce.services.bos.BosObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** A fetched object: its content and metadata; empty when made with no arguments. */
public class BosObject {
    private final BosObjectInputStream content;
    private final ObjectMetadata metadata = new ObjectMetadata();

    public BosObject() {
        this(new ByteArrayInputStream(new byte[0]), 0);
    }

    public BosObject(InputStream content, long appendOffset) {
        this.content = new BosObjectInputStream(content);
        metadata.setAppendOffset(appendOffset);
    }

    public BosObjectInputStream getObjectContent() {
        return content;
    }

    public ObjectMetadata getObjectMetadata() {
        return metadata;
    }
}
