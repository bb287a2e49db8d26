package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class CourseGoldEntity implements Serializable {
    public int gold;
}
