package com.pelbelor.xxxx.aphone.english.entity.words;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of an English word's details: customType 1 is a section title, 2 an entry with its
 * number, text, explanation and optional audio.
 */
public class DetailEnglishEntity implements MultiItemEntity {
    public int customType;
    public String title;
    public String content;
    public String audio_url;
    public int position;

    @Override
    public int getItemType() {
        return customType;
    }
}
