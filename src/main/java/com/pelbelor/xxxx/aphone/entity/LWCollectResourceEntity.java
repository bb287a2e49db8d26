package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class LWCollectResourceEntity implements Serializable {
    public String audio_url;
    public String content;
    public int grade;
    public boolean isChecked;
    public int resource_id;
    public int volume;
    public int word_id;
    public String word_name;
}
