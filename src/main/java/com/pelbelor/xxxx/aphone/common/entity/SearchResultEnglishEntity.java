package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SearchResultEnglishEntity implements Serializable {
    public List<Object> relate_word_infos;

    public List<Object> getRelate_word_infos() {
        return relate_word_infos;
    }
    public List<Object> suggest_words;

    public List<Object> getSuggest_words() {
        return suggest_words;
    }
}
