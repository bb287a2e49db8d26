/*
 * One leaderboard entry for a timed live question: rank, avatar URL and nickname.
 */
package com.pelbelor.xxxx.aphone.entity;

public class LiveTimeLimitedRankInfo {
    /**
     * 学员排名
     */
    public long rank;
    /**
     * 头像
     */
    public String avatar_url;
    /**
     * 昵称
     */
    public String nick_name;
}
