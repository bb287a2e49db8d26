package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ZHLWordListEntity implements Serializable {
    public String audio_url;
    public String chinese_text;
    public String english_text;
    public String image_url;
}
