/*
 * Serializable result of a message validation: a code, int flags for whether the user has a
 * password and is new, and the uid. Its serialVersionUID is fixed at 1.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class MessageValidateEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String code;
    public int has_password;/*	用户是否有密码*/
    public int if_new_user;/*	是否新用户*/
    public int uid;
}
