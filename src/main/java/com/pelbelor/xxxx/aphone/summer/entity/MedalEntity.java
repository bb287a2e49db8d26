/*
 * Serializable medal record: id, name, icon, description, progress toward a goal, completion flag
 * and time, and gold amount.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;

public class MedalEntity implements Serializable {
    /**
     * medal_id : 2
     * medal_name : 七夜堂主
     * describe : 单词独学排行榜入选7天
     * progress : 0
     * goal : 7
     * complete : 1
     * complete_time : 1565599210
     * gold : 1000
     */

    public int medal_id;
    public String medal_name;
    public String icon_url;
    public String describe;
    /**
     * Measured against goal; the sample shows 0 of 7.
     */
    public int progress;
    public int goal;
    public int complete;
    public int complete_time;
    public int gold;
}
