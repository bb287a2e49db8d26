/*
 * Response for one English word: its details, its tag strings, whether it is collected along with
 * its collection id, and its notebook record id.
 */
package com.pelbelor.xxxx.aphone.common.entity.words;

import java.util.List;

public class RspEngWordInfo {
    /**
     * 英语单词信息
     */
    public EngWordInfo word_info;
    /**
     * 标签
     */
    public List<String> tags;
    /**
     * 是否收藏过 1表示已收藏  0表示未收藏
     */
    public int if_collection;
    /**
     * 取消收藏时候需要传的收藏id
     */
    public int collection_id;

    /**
     * 该条记录在单词本的id
     */
    public int record_id;

}
