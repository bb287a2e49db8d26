package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class HomeworkCount implements Serializable {
    public int overtime_count;
    public int unfinished_count;
    public int unread_comment_count;
}
