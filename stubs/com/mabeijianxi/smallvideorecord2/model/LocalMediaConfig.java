// Stand-in for small-video-record2's local compression (com.mabeijianxi.smallvideorecord2), not served: the
// settings of a re-encode; there is no FFmpeg here, so compressing does nothing and gives no output.
package com.mabeijianxi.smallvideorecord2.model;

/** What to re-encode and how. The builder keeps its name as the callers spell it. */
public class LocalMediaConfig {
    private final String videoPath;
    private final int captureThumbnailsTime;
    private final AutoVBRMode mode;
    private final int frameRate;
    private final float scale;

    private LocalMediaConfig(Buidler b) {
        videoPath = b.videoPath;
        captureThumbnailsTime = b.captureThumbnailsTime;
        mode = b.mode;
        frameRate = b.frameRate;
        scale = b.scale;
    }

    public static class Buidler {
        private String videoPath;
        private int captureThumbnailsTime;
        private AutoVBRMode mode;
        private int frameRate;
        private float scale = 1f;

        public Buidler setVideoPath(String path) {
            videoPath = path;
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            captureThumbnailsTime = seconds;
            return this;
        }

        public Buidler doH264Compress(AutoVBRMode mode) {
            this.mode = mode;
            return this;
        }

        public Buidler setFramerate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Buidler setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public LocalMediaConfig build() {
            return new LocalMediaConfig(this);
        }
    }
}
