// Stand-in for the Alibaba Cloud OSS client (com.alibaba.sdk.android.oss), which cannot be had here: objects
// are written to a local folder (files/oss/<bucket>/<key> of the app) instead of the cloud; without
// credentials an upload fails. Only the members the app calls.
package com.alibaba.sdk.android.oss.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {
    /** Reads the stream to its end and closes it. */
    public static String readStreamAsString(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString(charset);
        } finally {
            in.close();
        }
    }
}
