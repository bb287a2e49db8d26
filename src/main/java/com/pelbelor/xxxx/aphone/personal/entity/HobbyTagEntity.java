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
}
