package com.pelbelor.xxxx.aphone.chinese.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ReqChineseWordAnswer implements Serializable {
    public int dictation_id;
    public int if_right;
    public String image_url;
}
