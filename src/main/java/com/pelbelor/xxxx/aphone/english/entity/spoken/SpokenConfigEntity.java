package com.pelbelor.xxxx.aphone.english.entity.spoken;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SpokenConfigEntity implements Serializable {
    public String key_name;
    public String tag;
    public String value;
}
