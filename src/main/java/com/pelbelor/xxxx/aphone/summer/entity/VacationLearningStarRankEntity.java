/*
 * Serializable star ranking summary: completion count, current and next multiple, count still
 * missing, joined-class and reached-max flags, and a rank list of users with today's and total
 * rewards and a punch flag.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;
import java.util.List;

/**
 * description:学习之星排行
 */

public class VacationLearningStarRankEntity implements Serializable {

    /**
     * number_of_completed : 621
     * max_multiple : 988
     * next_multiple : 1020
     * number_of_completed_still_missing : 569
     * if_joined_class : 1
     * if_reached_max_multiple : 1
     */

    public int number_of_completed;
    public int max_multiple;
    public int next_multiple;
    public int number_of_completed_still_missing;
    public int if_joined_class;
    public int if_reached_max_multiple;
    public List<RankBean> rank;

    /**
     * Serializable too, so the rank list serializes along with the outer object.
     */
    public static class RankBean implements Serializable {
        /**
         * today_reward : 1000
         * total_reward : 3000
         * if_completed_punch : 1
         */

        public int uid;
        public String avatar_url;
        public String name;
        public int today_reward;
        public int total_reward;
        public int if_completed_punch;
    }
}
