package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class LWAddCollectParamsEntity implements Serializable {
    public String audio_url;
    public int grade;
    public int resource_id;
    public int subject_id;
    public int volume;
    public int word_id;
    public String word_name;
}
