package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ReqCollect implements Serializable {
    public int learning_res_id;
    public String ques_guid;
    public int res_type;
    public int status;
    public int task_id;
    public int task_video_id;
}
