// Stand-in for the Baidu Cloud object storage client (com.baidubce, BOS), which cannot be had here: objects are
// kept as files of a local folder (<java.io.tmpdir>/bos/<bucket>/<key>) instead of the cloud. Only the
// members the app calls.
package com.baidubce.services.bos;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The content of a fetched object. */
public class BosObjectInputStream extends FilterInputStream {
    public BosObjectInputStream(InputStream in) {
        super(in);
    }
}
