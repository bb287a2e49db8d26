/*
 * A media file path, flagged as picture or video.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class HomeworkPicEntity implements Serializable {
    public String path;
    public boolean isPic;//true 为图片  false为视频

    public HomeworkPicEntity(String path, boolean isPic) {
        this.path = path;
        this.isPic = isPic;
    }

}
