/*
 * Pairs a grade id with a short and a full label for a grade tab.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * Description:课程顶部全局的年级选项卡
 */
public class CommonGradeEntity {
    public int grade_id;
    public String simpleName;
    public String fullName;

    public CommonGradeEntity(int grade_id, String simpleName, String fullName) {
        this.grade_id = grade_id;
        this.simpleName = simpleName;
        this.fullName = fullName;
    }
}
