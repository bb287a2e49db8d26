/*
 * Response holding the collection id returned after a successful collect.
 */
package com.pelbelor.xxxx.aphone.common.entity.words;

public class RspCollection {
    /**
     * 点收藏成功之后的收藏id
     */
    public int collection_id;
}
