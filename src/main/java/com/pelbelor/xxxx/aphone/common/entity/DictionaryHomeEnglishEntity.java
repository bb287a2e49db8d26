package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class DictionaryHomeEnglishEntity implements Serializable {
    public List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }

    /** One English category of the dictionary's home: its id, English and Chinese names and picture. */
    public static class TagsBean implements Serializable {
        public String id;
        public String en_tag;
        public String cn_tag;
        public String image;

        public String getId() {
            return id;
        }

        public String getEn_tag() {
            return en_tag;
        }

        public String getCn_tag() {
            return cn_tag;
        }

        public String getImage() {
            return image;
        }
    }
}
