package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class StudentTutoringEntity implements Serializable {
    public CharSequence admin_user_name;
    public CharSequence class_name;
    public int class_no;
    public CharSequence organization_name;
    public CharSequence teacher_name;
    public CharSequence tutoring_course_name;
}
