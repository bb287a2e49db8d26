package com.pelbelor.courseware.entity;

/**
 * 提交点亮星星的请求参数：星星序号。
 */
public class SubmitLightStarEntity {
    /**
     * Request body that lights one numbered star for a courseware.
     */
    public long courseware_id;
    public int star_no;
}
