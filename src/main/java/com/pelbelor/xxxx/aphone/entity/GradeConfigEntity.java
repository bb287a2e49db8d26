/*
 * A grade and volume, with a flag saying whether to show a reminder.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class GradeConfigEntity implements Serializable {
    public int grade_id;
    public int volume;
    public int need_alert;//1 是否真的需要弹出提醒  0 不需要提醒
}
