package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class RspAssignmentCollectVideoEntity implements Serializable {
    public String ques_guid;
    public String ques_name;
    public String ques_url;
    public String teacher_name;
    public int video_duration;
}
