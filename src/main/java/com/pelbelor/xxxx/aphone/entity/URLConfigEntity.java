package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class URLConfigEntity implements Serializable {
    public String new_url;
    public List<Object> op_key;
    public String original_url;
}
