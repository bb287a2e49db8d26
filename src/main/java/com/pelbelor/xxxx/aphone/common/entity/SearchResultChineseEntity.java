package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SearchResultChineseEntity implements Serializable {
    public List<Object> chars;

    public List<Object> getChars() {
        return chars;
    }
    public List<Object> idiom;

    public List<Object> getIdiom() {
        return idiom;
    }
    public List<Object> word;

    public List<Object> getWord() {
        return word;
    }
}
