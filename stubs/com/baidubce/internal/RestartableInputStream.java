// Stand-in for the Baidu Cloud object storage client (com.baidubce, BOS), which cannot be had here: objects are
// kept as files of a local folder (<java.io.tmpdir>/bos/<bucket>/<key>) instead of the cloud. Only the
// members the app calls.
package com.baidubce.internal;

import java.io.ByteArrayInputStream;

/** A stream over bytes that can be read again from the start. */
public class RestartableInputStream extends ByteArrayInputStream {
    private RestartableInputStream(byte[] bytes) {
        super(bytes);
    }

    public static RestartableInputStream wrap(byte[] bytes) {
        return new RestartableInputStream(bytes);
    }
}
