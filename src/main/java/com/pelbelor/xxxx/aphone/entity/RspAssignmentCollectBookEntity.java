package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class RspAssignmentCollectBookEntity implements Serializable {
    public int count;
    public String cover_img_url;
    public String grade_name;
    public String name;
    public int res_id;
    public String subject_name;
}
