package com.pelbelor.xxxx.aphone.chinese.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a Chinese word's detail list. customType is the row type: 1 section heading, 2 numbered
 * text entry (title, content), 3 numbered entry with a flow of word tags (floatList). position 0
 * marks a lone, unnumbered entry; word is the looked-up word, highlighted in the texts.
 */
public class DetailChineseEntity implements MultiItemEntity {
    public String title;
    public String content;
    public int customType;
    public int position;
    public String word;
    public List<String> floatList = new ArrayList<>();

    @Override
    public int getItemType() {
        return customType;
    }
}
