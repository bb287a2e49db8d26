package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class PaperTypeEntity implements Serializable {
    public int id;
    public String name;
}
