/*
 * Serializable dubbing module tab: course id, title, usage flag, group code, series type, sort
 * order and a selected state.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;

public class DubModelTypeEntity implements Serializable {

    public int course_id;
    public String title; //模块标题
    public int if_have_use;
    public String group_code;
    public boolean selected;
    public int series_type;
    public int sort;
}
