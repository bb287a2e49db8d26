/*
 * Holds a response made of a background image URL, a read count, a sentence and a list of
 * FamousReadingLevle1Item units.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import java.util.List;

public class RspFamousReading
{

    /**
     * unit_list : [{"title":"早春","time":"第1课时","state":0},{"title":"早春","time":"第2课时","state":0},{"title":"春节童年趣事","time":"第3课时","state":0}]
     * read_num : 0
     * sentence : 揭示春色在人间内涵
     */

    public String back_image_url;
    public int read_num;
    public String sentence;
    public List<FamousReadingLevle1Item> unit_list;

    /**
     * Builds JSON-shaped text by concatenation. Strings are wrapped in quotes as they are, so a
     * null prints as "null" inside quotes. unit_list is rendered through List.toString.
     */
    @Override
    public String toString() {
        return "{" +
                "\"unit_list\":" + unit_list +
                ",\"back_image_url\":\"" + back_image_url + '\"' +
                ",\"read_num\":" + read_num +
                ",\"sentence\":\"" + sentence + '\"' +
                '}';
    }

}
