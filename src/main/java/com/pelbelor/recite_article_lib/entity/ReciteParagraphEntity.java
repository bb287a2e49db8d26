/*
 * Paragraph shape whose sentence list nests this same type; type and isSelect get no defaults, so
 * they start at 0 and null.
 */
package com.pelbelor.recite_article_lib.entity;

import java.util.List;

public class ReciteParagraphEntity{
    public String content;
    public String audio_url;
    public List<String> show_content;
    public int type;    //  0:  隐藏段落； 1：自然段落；2:句子段落;
    public Boolean isSelect;       //  是否被选中
    public int sort;
    public List<ReciteParagraphEntity> sentence_list;
}
