/*
 * Holds a background image's numeric id and its image URL as two public fields.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

public class BackGroundResourceEntity{

    /**
     * image_id : 1681
     * <p>
     * 首页背景图片
     */

    public long image_id;
    public String image_url;

}
