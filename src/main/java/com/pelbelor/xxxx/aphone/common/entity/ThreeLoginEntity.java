package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ThreeLoginEntity implements Serializable {
    public String accesstoken;
    public String app_id;
    public String city;
    public String code;
    public String country;
    public Long expiration;
    public String iconurl;
    public String name;
    public String openid;
    public String password;
    public String phone;
    public String province;
    public String refreshtoken;
    public int sex;
    public String uid;
}
