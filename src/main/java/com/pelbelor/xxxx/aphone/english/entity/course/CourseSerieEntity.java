package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class CourseSerieEntity implements Serializable {
    public List<CourseEntity> course_info;
    public int randomPosition;
    public String series_name;
    public int series_type;
    public String serirs_icon_url;
}
