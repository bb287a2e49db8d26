/*
 * Per-subject collection counts: one subject id and a list of entries, each pairing a collect type
 * code and its name with a count.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.util.List;

public class CollectNumEntity {


    /**
     * subject_id : 1
     * collect_num : [{"collect_type":77,"collect_type_name":"作业收藏","collect_num":1},{"collect_type":70,"collect_type_name":"教辅收藏","collect_num":0}]
     */

    public int subject_id;
    public List<CollectNumBean> collect_num;

    /**
     * One subject carries several entries; in the sample, type 77 has count 1 and type 70 has
     * count 0.
     */
    public static class CollectNumBean {
        /**
         * collect_type : 77
         * collect_type_name : 作业收藏
         * collect_num : 1
         */

        public int collect_type;
        public String collect_type_name;
        public int collect_num;
    }
}
