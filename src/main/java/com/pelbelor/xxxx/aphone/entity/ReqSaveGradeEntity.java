/*
 * Request body holding a grade id, a list of subject ids, a volume and a 0/1 flag for changing the
 * grade.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.util.List;

public class ReqSaveGradeEntity {
    /**
     * 年级ID
     */
    public int grade_id;
    /**
     * 课程ID
     */
    public List<Integer> subject_id_list;
    /**
     * 册次ID,默认传1
     */
    public int volume;
    /**
     * 是否更改年级 0-否 1-是
     */
    public int need_change;
}
