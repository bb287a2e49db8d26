/*
 * Serializable vacation punch detail: today's completed and required task counts, total reward,
 * reward multiple and a task list. Each task carries ids, name, period, task_type, lock, reward,
 * resource_id, op_type and completion status.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;
import java.util.List;

/**
 * description:获取暑假打卡详情
 */

public class VacationPunchInfoEntity implements Serializable {


    /**
     * task_list : [{"task_id":1,"subject_id":1,"task_name":"北师版二升三","period":5,"task_type":2,"lock":1,"reward":0,"resource_id":2239,"op_type":608,"task_complete_status":0}]
     * today_task_completed_count : 2
     * today_need_completed_task_count : 10
     * total_reward : 3000
     * reward_multiple : 1
     */

    public int today_task_completed_count;
    /**
     * Read against today_task_completed_count for today's progress; the sample gives 2 of 10.
     */
    public int today_need_completed_task_count;
    public int total_reward;
    public int reward_multiple;
    public List<TaskListBean> task_list;

    public static class TaskListBean implements Serializable {
        /**
         * task_id : 1
         * subject_id : 1
         * task_name : 北师版二升三
         * period : 5
         * task_type : 2
         * lock : 1
         * reward : 0
         * resource_id : 2239
         * op_type : 608
         * task_complete_status : 0
         */

        public int task_id;
        public int subject_id;
        public String task_name;
        public int period;
        public int task_type;
        /**
         * lock and task_complete_status are ints rather than booleans; the sample uses 1 and 0.
         */
        public int lock;
        public int reward;
        public int resource_id;
        public int op_type;
        public int task_complete_status;
    }
}
