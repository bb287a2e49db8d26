package com.pelbelor.xxxx.aphone.english.entity.outward;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class OutwardLessonEntity implements Serializable {
    public int index;
    public String lesson_chinese_name;
    public String lesson_color;
    public int lesson_id;
    public String lesson_scene_img_url;
    public String lesson_unlock_icon_url;
    public int period;
    public int source_type;
}
