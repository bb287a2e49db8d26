package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class RobotPkEntity implements Serializable {
    public int be_pk_uid;
    public String be_pk_user_name;
    public int lesson_id;
}
