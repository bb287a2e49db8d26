package com.pelbelor.xxxx.aphone.math.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class TeacherCommentEntity implements Serializable {
    public long add_time;
    public int audio_duration;
    public String audio_url;
    public String teacher_comment;
}
