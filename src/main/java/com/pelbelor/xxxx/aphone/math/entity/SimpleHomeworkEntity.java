package com.pelbelor.xxxx.aphone.math.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SimpleHomeworkEntity implements Serializable {

    public static class SimpleItem implements Serializable {
        public String item_type_name;
    }
    public long begin_time;
    public String bouns_gold;
    public long end_time;
    public int gold;
    public int homework_id;
    public List<SimpleHomeworkEntity.SimpleItem> simple_items;
    public String teacher_comment_count;
    public int teacher_comment_status;
    public List<TeacherCommentEntity> teacher_comments;
    public String teacher_tips;
    public int tips_status;

}
