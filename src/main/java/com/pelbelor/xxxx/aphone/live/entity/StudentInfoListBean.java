/*
 * Holds one student's avatar URL, real name and numeric id.
 */
package com.pelbelor.xxxx.aphone.live.entity;

public class StudentInfoListBean {
    /**
     * student_id : 9811
     */

    public String avatar_url;
    public String real_name;
    public int student_id;
}
