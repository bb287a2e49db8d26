package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class CollectStatusEntity implements Serializable {
    public int id;

    public int getId() {
        return id;
    }
}
