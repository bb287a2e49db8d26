/*
 * Holds a small serializable login record: a user id, real name, avatar URL and a login type that
 * defaults to 0.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

public class UserLoginInfo  implements Serializable{


    public long uid;

    public String real_name;

    public String avatar_url;
    //登录类型，0是默认
    public int login_type = 0;
}
