package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class EnglishCategoryWordsEntity implements Serializable {

    public static class TagDetailsBean implements Serializable {
        public String word;
        public String image;
    }
    public List<TagDetailsBean> tag_details;
    public int tag_details_num;
}
