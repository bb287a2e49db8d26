package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class OldUserEntity implements Serializable {
    public UserMemberEntity memberInfo;
}
