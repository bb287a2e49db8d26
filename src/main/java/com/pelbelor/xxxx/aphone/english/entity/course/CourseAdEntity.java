package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class CourseAdEntity implements Serializable {
    public String id;
    public String image_url;
    public int interval_time;
    public String jump_op;
    public int last_show_time;
    public Integer op_type;
    public String redirect_url;
    public String title;
    public int type;
}
