package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SubmitListenSayParamsEntity implements Serializable {
    public int catalog_id;
    public int question_id;
    public int subject_id;
    public long uid;
    public int user_audio_duration;
    public String user_audio_url;
}
