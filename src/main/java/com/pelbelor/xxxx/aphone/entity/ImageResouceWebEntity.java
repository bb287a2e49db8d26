package com.pelbelor.xxxx.aphone.entity;

/**
 * One picked picture or video handed to a web page as JSON: type 0 picture (src, base64), 1 video
 * (videosrc its path, duration in seconds, videoPreview its first frame as base64).
 */
public class ImageResouceWebEntity {
    private int type;
    private String src;
    private String videosrc;
    private int duration;
    private String videoPreview;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getVideosrc() {
        return videosrc;
    }

    public void setVideosrc(String videosrc) {
        this.videosrc = videosrc;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getVideoPreview() {
        return videoPreview;
    }

    public void setVideoPreview(String videoPreview) {
        this.videoPreview = videoPreview;
    }
}
