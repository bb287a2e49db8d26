package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ListenCourseDirectoryEntity implements Serializable {
    public String content;
    public int has_questions;
    public int id;
    public String manual_code;
    public int parent_id;
}
