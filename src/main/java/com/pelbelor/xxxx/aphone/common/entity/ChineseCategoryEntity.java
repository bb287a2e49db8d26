package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ChineseCategoryEntity implements Serializable {

    public static class TagsBean implements Serializable {
        public String id;
        public String tag;
        public List<SubTagsBean> sub_tags;

        public static class SubTagsBean implements Serializable {
            public String sub_tag;
        }
    }
    public List<TagsBean> tags;
}
