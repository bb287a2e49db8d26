/*
 * Serializable holder for a single activity_type int code.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;

public class VacationActivityTypeEntity implements Serializable {
    //活动类型1:2019暑课 2：2020暑课
    public int activity_type;
}
