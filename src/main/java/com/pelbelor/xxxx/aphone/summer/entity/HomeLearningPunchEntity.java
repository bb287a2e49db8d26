/*
 * Serializable daily punch summary: total punch days, today's required and completed task counts,
 * and the task list. Each task carries ids, name and content, an op_type with jump_op, rewards,
 * sort order, difficulty, sign days, flags, a source id, a user task id, a tag and child task ids.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;
import java.util.List;

public class HomeLearningPunchEntity implements Serializable {


    /**
     * all_punch_days : 32
     * today_need_completed_task_count : 3
     * today_task_completed_count : 0
     * task_list : [{"type":1,"task_id":1,"name":"配音任务","content":"闯关通关","op_type":3,"parent_id":0,"jump_op":"","pine_cone":0,"join_num":-1,"sort":1,"difficulty_level":0,"sign_days":1,"growth_value":0,"icon":"","if_add":0,"child_task_ids":[2,3,4,5,6],"if_sign":0,"source_id":0,"user_task_id":0,"show_tag":""}]
     */

    public int all_punch_days;
    /**
     * Read against today_task_completed_count for today's progress; the sample gives 0 of 3.
     */
    public int today_need_completed_task_count;
    public int today_task_completed_count;
    public List<TaskListBean> task_list;

    public static class TaskListBean implements Serializable {
        /**
         * type : 1
         * task_id : 1
         * name : 配音任务
         * content : 闯关通关
         * op_type : 3
         * parent_id : 0
         * jump_op :
         * pine_cone : 0
         * join_num : -1
         * sort : 1
         * difficulty_level : 0
         * sign_days : 1
         * growth_value : 0
         * icon :
         * if_add : 0
         * child_task_ids : [2,3,4,5,6]
         * if_sign : 0
         * source_id : 0
         * user_task_id : 0
         * show_tag :
         */

        public int type;
        public int task_id;
        public String name;
        public String content;
        public int op_type;
        public int parent_id;
        public String jump_op;
        public int pine_cone;
        /**
         * Can be negative, as the sample's -1 shows, so it is not always a plain count.
         */
        public int join_num;
        public int sort;
        public int difficulty_level;
        /**
         * Per-task sign days; the sample task has 1, separate from the outer all_punch_days of 32.
         */
        public int sign_days;
        public int growth_value;
        public String icon;
        public int if_add;
        public int if_sign;
        public int source_id;
        public int user_task_id;
        public String show_tag;
        /**
         * Typed List<?>, so elements come back as Object; the sample holds integers such as
         * [2,3,4,5,6], and each element needs a cast before use as a number.
         */
        public List<?> child_task_ids;
    }
}
