package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * One classmate on the week's study-time or gold board. Server data as the callers read it; Gson
 * fills the fields from the reply.
 */
public class ClassmateRankEntity implements Serializable {
    public int uid;
    public String user_name;
    public String image_url;
    /** Study time in seconds. */
    public int duration;
    /** Gold in hundredths. */
    public int gold_value;
    public int praise_count;
    /** 1: this user praised the classmate. */
    public int if_has_praise;
}
