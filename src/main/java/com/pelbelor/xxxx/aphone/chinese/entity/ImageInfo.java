package com.pelbelor.xxxx.aphone.chinese.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ImageInfo implements Serializable {
    public int height;

    public int getHeight() {
        return height;
    }
    public int width;

    public int getWidth() {
        return width;
    }
    public String image_url;
}
