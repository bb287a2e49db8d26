/*
 * A Serializable holder for a resource id, its name and the if_last flag.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import java.io.Serializable;

public class RspChineseStudyLog implements Serializable {
    public int resource_id;
    public String resource_name;
    public int if_last; // 是否为同一个课程内容
}
