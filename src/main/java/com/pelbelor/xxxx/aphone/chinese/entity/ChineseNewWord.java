package com.pelbelor.xxxx.aphone.chinese.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the new-word list: a title (item type 1, with its icon) or a word with its
 * pronunciation (item type 2).
 */
public class ChineseNewWord implements MultiItemEntity {
    public int itemType;
    public String title;
    public int imgId;
    public String pronun;
    public String word;

    @Override
    public int getItemType() {
        return itemType;
    }
}
