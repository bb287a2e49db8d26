/*
 * Holds one page of students plus the total viewer count for a live.
 */
package com.pelbelor.xxxx.aphone.live.entity;

import java.util.List;

public class LiveStudentsListEntity {

    /**
     * viewer_count : 1
     */

    public int viewer_count;
    public List<StudentInfoListBean> student_info_list;
}
