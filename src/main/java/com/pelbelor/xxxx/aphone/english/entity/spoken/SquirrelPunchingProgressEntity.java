/*
 * Holds today's check-in progress: how many tasks are required and done, the success and failure
 * messages, the jump_to_punch string and the card visibility flag.
 */
package com.pelbelor.xxxx.aphone.english.entity.spoken;

import java.io.Serializable;

public class SquirrelPunchingProgressEntity implements Serializable {

    /*当天要完成的总题数*/
    public int today_need_completed_task_count;

    /*当前天完成题数*/
    public int today_completed_task_count;

    /*成功打卡提示*/
    public String success_punch_tip;

    /*未打卡提示*/
    public String unsuccessful_punch_tip;

    public String jump_to_punch;
    public int is_show_card;/*1展示 0隐藏*/
}
