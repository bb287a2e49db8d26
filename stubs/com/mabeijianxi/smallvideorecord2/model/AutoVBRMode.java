// Stand-in for small-video-record2's local compression (com.mabeijianxi.smallvideorecord2), not served: the
// settings of a re-encode; there is no FFmpeg here, so compressing does nothing and gives no output.
package com.mabeijianxi.smallvideorecord2.model;

/** Variable bit rate by a quality factor, with an encoder speed preset. */
public class AutoVBRMode {
    private final int crf;
    private String velocity = "ultrafast";

    public AutoVBRMode(int crf) {
        this.crf = crf;
    }

    public AutoVBRMode setVelocity(String velocity) {
        this.velocity = velocity;
        return this;
    }
}
