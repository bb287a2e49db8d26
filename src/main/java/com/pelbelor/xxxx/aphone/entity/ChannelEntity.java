package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ChannelEntity implements Serializable {
    public int id;

    public int getId() {
        return id;
    }
    public String logo;

    public String getLogo() {
        return logo;
    }
    public String name;

    public String getName() {
        return name;
    }
    public int type;

    public int getType() {
        return type;
    }
}
