/*
 * Pairs a grade id and name with an isSelect selection flag.
 */
package com.pelbelor.xxxx.aphone.common.entity;

public  class GradeInfoEntity {
    /**
     * grade_id : 1
     * grade_name : 一年级上期
     */
    public boolean isSelect;
    public int grade_id;
    public String grade_name;
}
