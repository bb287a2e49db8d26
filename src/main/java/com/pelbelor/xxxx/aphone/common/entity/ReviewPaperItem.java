package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ReviewPaperItem implements Serializable {
    public int error_count;
    public boolean isChecked;
    public String name;
    public int no_answer_count;
    public int paper_id;
    public int practice_id;
    public int right_count;
}
