package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class UnitListEntity implements Serializable {
    public String chinese_content;
    public List<CourseEntity> course_info;
    public String english_content;
    public String image_url;
}
