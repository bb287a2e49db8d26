/*
 * Leaderboard entries for a timed live question, together with counts of correct and wrong
 * answers.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.util.List;

public class LiveTimeLimitedRankingList {
    /**
     * 直播课堂限时提问的排行榜
     */
    public List<LiveTimeLimitedRankInfo> rank_info_list;
    /**
     * 做对数
     */
    public int correct_number;
    /**
     * 做错数
     */
    public int error_number;
}
