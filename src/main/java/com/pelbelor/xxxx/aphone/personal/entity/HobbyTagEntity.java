package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class HobbyTagEntity implements Serializable {
    public int if_select;
    public int source;
    public String tag_id;
    public String tag_name;

    public HobbyTagEntity() {
    }

    /** A tag known only by its name, such as the "+ 自定义标签" entry that adds a custom tag. */
    public HobbyTagEntity(String tag_name) {
        this.tag_name = tag_name;
    }
}
