package com.pelbelor.tsdvideo.entity;

/** An image the board shows: its address and its downloaded copy, or a watermark (type 2). */
public class TsdImageInfo {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_WATERMARK = 2;

    public int img_type = TYPE_IMAGE;
    public String img_url;
    public String img_local_path;

    public TsdImageInfo(String img_url, String img_local_path) {
        this.img_url = img_url;
        this.img_local_path = img_local_path;
    }

    public TsdImageInfo(int img_type, String img_url) {
        this.img_type = img_type;
        this.img_url = img_url;
    }
}
