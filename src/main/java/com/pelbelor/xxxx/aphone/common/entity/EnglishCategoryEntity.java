package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class EnglishCategoryEntity implements Serializable {

    public static class TagsBean implements Serializable {
        public String id;
        public String en_tag;
        public String cn_tag;
    }
    public List<TagsBean> tags;
}
