/*
 * Plain holder for one paper entry: id, name, period, download count and a lock value.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

public class FamousPaperEntity {

    /**
     * id : 346
     * name : 宝鸡市金台区2020-2021学年度第一学期期中质量检测六年级-1400_2390
     * period : 1
     * download_count : 0
     * lock : 1
     */

    public int id;
    public String name;
    public int period;
    public int download_count;
    public int lock;
}
