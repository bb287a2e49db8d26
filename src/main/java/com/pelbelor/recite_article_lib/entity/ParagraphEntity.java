/*
 * Serializable paragraph record with text, audio link, a type code defaulting to 1, sort order,
 * sentences and a selection flag.
 */
package com.pelbelor.recite_article_lib.entity;

import java.io.Serializable;
import java.util.List;

public class ParagraphEntity implements Serializable {

    public String content;
    public String audio_url;
    public int type = 1;        //  0:  隐藏段落； 1：自然段落；2:句子段落;

    public int sort;
    public List<SentenceEntity> sentence_list;

    public Boolean isSelect = false;                       //  是否被选中
    public List<String> show_content;
}
