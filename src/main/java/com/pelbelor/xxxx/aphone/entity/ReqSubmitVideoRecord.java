package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ReqSubmitVideoRecord implements Serializable {
    public String ques_guid;
    public int res_id;
    public int task_id;
    public int task_video_id;
}
