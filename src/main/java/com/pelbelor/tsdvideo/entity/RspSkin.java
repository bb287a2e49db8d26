package com.pelbelor.tsdvideo.entity;

import java.io.Serializable;

/**
 * A background skin of the teaching-video board: a colour or an image (portrait and landscape,
 * with their downloaded copies) and the three pen colours it maps the notes to.
 */
public class RspSkin implements Serializable {
    public static final int SKIN_TYPE_COLOR = 1;
    public static final int SKIN_TYPE_IMAGE = 2;

    public int id;
    public int type;
    public int is_default;
    public String back_img_color;
    public String back_img_url;
    public String back3_img_url;
    public String back_img_local_path;
    public String back_img_local_path_landspace;
    public String notes1_color_rgb;
    public String notes2_color_rgb;
    public String notes3_color_rgb;
}
