/*
 * Request body carrying a live lesson id and a 0/1 praise flag.
 */
package com.pelbelor.xxxx.aphone.entity;

public class ReqLiveStar {
    /**
     * 直播课id
     */
    public int live_id;
    /**
     * 是否点赞，0-否，1-是
     */
    public int status;
}
