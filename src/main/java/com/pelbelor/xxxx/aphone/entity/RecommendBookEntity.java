package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class RecommendBookEntity implements Serializable {
    public String book_desc;
    public int book_id;
    public String book_name;
    public int book_type;
    public int course_type;
    public String cover_img_url;
    public int edition_id;
    public String edition_version_name;
    public int grade_id;
    public boolean isSelected;
    public int period;
    public int subject_id;
    public int volume;
}
