package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ChineseCategoryUnderWordEntity implements Serializable {

    public static class TagDetailsBean implements Serializable {
        public String idiom;
    }
    public List<TagDetailsBean> tag_details;
    public int tag_details_num;
}
