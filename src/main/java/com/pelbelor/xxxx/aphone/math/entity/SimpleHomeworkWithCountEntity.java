package com.pelbelor.xxxx.aphone.math.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SimpleHomeworkWithCountEntity implements Serializable {
    public List<SimpleHomeworkEntity> homework_list;
    public int overtime_count;
    public int unread_count;
}
