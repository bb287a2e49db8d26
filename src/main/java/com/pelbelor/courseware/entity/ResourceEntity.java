package com.pelbelor.courseware.entity;

/**
 * 课件资源：名称与地址。
 */
public class ResourceEntity {
    public String name;
    public String url;
}
