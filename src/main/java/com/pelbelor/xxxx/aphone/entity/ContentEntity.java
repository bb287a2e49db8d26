package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ContentEntity implements Serializable {
    public int book_type;
    public int business_id;
    public String content;
    public int exercise_type;
    public int id;
    public int level;
    public String manual_code;
    public int natural_code;
    public int parent_id;
}
