package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ThreeIsBindEntity implements Serializable {
    public String app_id;
    public long expires_in;
    public String refresh_token;
    public String token;
    public String token_type;
    public long user_id;
}
