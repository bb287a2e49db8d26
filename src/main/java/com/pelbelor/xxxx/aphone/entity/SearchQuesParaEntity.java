package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/** What a photo question search found, kept for the result page: the recognised text and the picture data (base64). */
public class SearchQuesParaEntity implements Serializable {
    public String keywords;
    public String base64_str;

    public SearchQuesParaEntity(String keywords, String base64_str) {
        this.keywords = keywords;
        this.base64_str = base64_str;
    }
}
