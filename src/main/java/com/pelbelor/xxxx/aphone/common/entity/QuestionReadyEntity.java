/*
 * Holds one catalog's text, video links, module, course type and scoring fields as public fields,
 * with no logic of its own.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

public class QuestionReadyEntity implements Serializable {
    public long catalog_id;
    public String catalog_zh_text;
    public String video_url;
    public String video_image_url;
    public int module_id;
    public int course_type;
    public int standard_score;  // 满分多少分
    public int video_played;  // 是否播放过视频 0:未播放过;1:播放过
}
