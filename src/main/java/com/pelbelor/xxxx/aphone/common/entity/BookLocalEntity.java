/*
 * Carries a book type plus an edition id and name, with no behavior of its own.
 */
package com.pelbelor.xxxx.aphone.common.entity;

/**
 * <p>description： 电子书本地表 数据结构
 */
public class BookLocalEntity{

    public int book_type;
    public int edition_id;
    public String edition_name;
}
