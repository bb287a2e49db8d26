// Stand-in for small-video-record2's local compression (com.mabeijianxi.smallvideorecord2), not served: the
// settings of a re-encode; there is no FFmpeg here, so compressing does nothing and gives no output.
package com.mabeijianxi.smallvideorecord2;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    /** Re-encodes the video: no encoder is present, so nothing is made. @return null, no output */
    public String startCompress() {
        return null;
    }
}
