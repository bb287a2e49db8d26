package com.pelbelor.xxxx.aphone.quality.entity;

import java.io.Serializable;

/**
 * A quality course as the course grid and the pupil's course list show it. Server data as the
 * callers read it.
 */
public class CourseEntity implements Serializable {
    public int id;
    public String name;
    public String image_url;
    /** 课程节数 */
    public int lesson_count;
    /** 已学习人数 */
    public int learn_count;
    /** 1: for members only (shows the VIP tag) */
    public int permission_type;
    public int platform_scope;
    /** 最近学习时间, in milliseconds; 0 when never studied */
    public long last_study_time;
    /** 学习进度, in percent */
    public int learn_status;
}
