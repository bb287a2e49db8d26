/*
 * Downloadable courseware resource, with its name, its URL and its size in KB.
 */
package com.pelbelor.courseware.entity;

/**
 * 课件资源：名称、地址与大小（KB）。
 */
public class ResourceEntity {
    public String name;
    public String url;
    public long size;
}
