/*
 * Records one grade, volume and period choice with its string ids and a last-choice cutoff
 * timestamp, and turns a grade number and volume number into a Chinese label.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * @fileName: RjBookChoiceBean
 * @description: 活页题选择年级册数
 */

public class RjBookChoiceBean implements Serializable {

    public int grade_id;
    public int volume;
    public int period;
    public String rj_uid;
    public String book_id;
    public int last_choice_time;//上次选择的截止时间 时间戳

    /**
     * 获取 年级 册别 string
     */
    public String getGradeName(int grade_id, int volume) {
        // Reads only its parameters, not the instance fields; a grade outside 1 to 6 leaves this
        // part of the label empty.
        String gradeName = "";
        switch (grade_id) {
            case 1:
                gradeName = "一年级";
                break;
            case 2:
                gradeName = "二年级";
                break;
            case 3:
                gradeName = "三年级";
                break;
            case 4:
                gradeName = "四年级";
                break;
            case 5:
                gradeName = "五年级";
                break;
            case 6:
                gradeName = "六年级";
                break;
        }
        // Any volume other than 1 or 2 leaves the volume part empty.
        String volumeName = "";
        if (volume == 1)
            volumeName = "上册";
        else if (volume == 2)
            volumeName = "下册";
        // For example grade 3 with volume 2 gives 三年级下册, while grade 7 with volume 1 gives just
        // 上册, and grade 0 with volume 0 gives an empty string.
        return gradeName + volumeName;
    }
}
