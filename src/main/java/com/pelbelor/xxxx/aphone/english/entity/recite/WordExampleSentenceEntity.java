package com.pelbelor.xxxx.aphone.english.entity.recite;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class WordExampleSentenceEntity implements MultiItemEntity, Serializable {
    public String audio_url;
    public int customType;
    public String meaning;
    public int position;
    public String related_word;
    public String related_word_meaning;
    public String sentence;

    /** Row type of the example list: customType, 1 a section title, 2 a sentence. */
    @Override
    public int getItemType() {
        return customType;
    }
}
