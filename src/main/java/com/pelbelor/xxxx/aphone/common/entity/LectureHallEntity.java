package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import com.pelbelor.xxxx.aphone.english.entity.course.JsonEntity;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class LectureHallEntity implements Serializable {
    public String audio_url;
    public String course_name;
    public List<JsonEntity> course_ware_info;
    public int id;
}
