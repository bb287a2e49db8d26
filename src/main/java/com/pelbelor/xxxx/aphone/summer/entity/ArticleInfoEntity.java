package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ArticleInfoEntity implements Serializable {
    public int audio_time;
    public String audio_url;
    public String title;
}
