/*
 * Reply for a timed live question: the student's rank as a long, the correct answer, and an avatar
 * URL and nickname.
 */
package com.pelbelor.xxxx.aphone.entity;

public class LiveTimeLimitedQuesAnserRespEn {
    /**
     * 学员排名
     */
    public long rank;
    /**
     * 正确答案
     */
    public String right_answer;
    /**
     * 头像
     */
    public String avatar_url;
    /**
     * 昵称
     */
    public String nick_name;
}
