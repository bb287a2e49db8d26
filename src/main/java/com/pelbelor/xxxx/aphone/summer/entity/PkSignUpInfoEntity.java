/*
 * Two int fields: the PK type and a sign-up flag.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

/**
 * description: pk签到：当天有无报名的pk赛事以及赛事进行类型
 */
public class PkSignUpInfoEntity {


    /**
     * pk_type : 1
     * sign_up : 1
     */

    public int pk_type;
    public int sign_up;
}
