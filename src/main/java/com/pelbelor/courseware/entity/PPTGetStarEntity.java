/*
 * Request body that asks for the lit stars of one courseware id.
 */
package com.pelbelor.courseware.entity;

/**
 * 查询课件已点亮星星的请求参数。
 */
public class PPTGetStarEntity {
    public long courseware_id;
}
