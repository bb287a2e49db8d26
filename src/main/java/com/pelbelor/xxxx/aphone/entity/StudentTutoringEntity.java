package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class StudentTutoringEntity implements Serializable {
    public String admin_user_name;
    public String class_name;
    public int class_no;
    public String organization_name;
    public String teacher_name;
    public String tutoring_course_name;
}
