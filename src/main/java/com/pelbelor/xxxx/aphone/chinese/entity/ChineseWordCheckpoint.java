/*
 * Plain record of public fields for one checkpoint, with no logic; book_id and id are strings.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

/**
 * 智能生字检查点
 */

public class ChineseWordCheckpoint {
    public String book_id;
    public String id;
    public String name;
    public int lock;
    public int number;
    public int sort;
    public int period;
    public int score;
    public int study_status; // 0未学习过 1已学习过


}
