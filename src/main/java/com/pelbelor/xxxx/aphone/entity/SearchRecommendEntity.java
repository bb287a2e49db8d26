package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SearchRecommendEntity implements Serializable {
    public List<String> suggest_words;

    public List<String> getSuggest_words() {
        return suggest_words;
    }
}
