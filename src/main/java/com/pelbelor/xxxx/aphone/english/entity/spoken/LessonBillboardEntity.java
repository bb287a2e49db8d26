package com.pelbelor.xxxx.aphone.english.entity.spoken;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class LessonBillboardEntity implements Serializable {
    public List<Integer> audio_span_time;
    public List<String> audio_url;
    public String avatar_url;
    public int oral_test_id;
    public int pk_count;
    public int praise_count;
    public List<LessonBillobardItemEntity> rank_list;
    public int score;
    public int sort;
    public String test_time_str;
    public long uid;
    public String user_name;
}
