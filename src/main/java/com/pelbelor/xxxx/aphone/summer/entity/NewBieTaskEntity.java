package com.pelbelor.xxxx.aphone.summer.entity;

/**
 * description: 新手任务
 */
public class NewBieTaskEntity {


    /**
     * task_id : 1
     * task_name : 配音通关
     * award_num : 300
     * status : 1
     */

    public int task_id;
    public String task_name;
    /**
     * The sample gives award_num 300 and status 1; no other status values appear.
     */
    public int award_num;
    public int status;
}
