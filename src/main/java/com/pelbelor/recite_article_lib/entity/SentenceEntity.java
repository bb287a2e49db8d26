/*
 * Serializable sentence record with sort order, text, audio link, start and end integers, and type
 * defaulting to 2.
 */
package com.pelbelor.recite_article_lib.entity;

import java.io.Serializable;

public class SentenceEntity implements Serializable {
    public int sort;
    public String content;
    public String audio_url;
    public int start;
    public int end;
    public int type = 2;      //  0:  隐藏段落； 1：自然段落；2:句子段落;

}
