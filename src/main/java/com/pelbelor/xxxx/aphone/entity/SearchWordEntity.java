package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SearchWordEntity implements Serializable {
    public String audio_url;
    public int catalog_id;
    public int material_id;
    public String text_cn;
    public String text_en;
    public String word_url;
}
