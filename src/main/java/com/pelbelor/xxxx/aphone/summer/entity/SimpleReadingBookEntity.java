/*
 * Serializable short book record: id, hot flag, cover image id and URL, name, grade id and volume;
 * the sample has 0 for both grade and volume.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;

public class SimpleReadingBookEntity implements Serializable {

    /**
     * book_id : 4
     * hot : 1
     * cover_image_id : 0
     * book_name : 乐乐课堂
     * grade_id : 0
     * volume : 0
     */

    public String cover_image_url;
    public int book_id;
    public int hot;
    public int cover_image_id;
    public String book_name;
    public int grade_id;
    public int volume;
}
