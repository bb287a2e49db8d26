package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class DictionaryHomeChineseEntity implements Serializable {
    public List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }

    /** One Chinese category of the dictionary's home: its id, name and picture. */
    public static class TagsBean implements Serializable {
        public String id;
        public String tag;
        public String image;

        public String getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public String getImage() {
            return image;
        }
    }
}
