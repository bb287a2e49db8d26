/*
 * Book entry for a subject, with a name, cover image, grade and an int type that the three
 * constants name.
 */
package com.pelbelor.xxxx.aphone.common.entity.words;

public class RspSubjectBook {

    public static final int TYPE_ERROR_BOOK = 1;
    public static final int TYPE_ENG_WORD_BOOK = 2;
    public static final int TYPE_CN_WORD_BOOK = 3;

    /**
     * 书名
     */
    public String name;
    /**
     * 封面
     */
    public String cover_img_url;
    /**
     * 年级
     */
    public int grade_id;

    public int type;

    public RspSubjectBook() {
    }

    /**
     * Leaves grade_id and type at 0, which matches none of the three type constants.
     */
    public RspSubjectBook(String name, String cover_img_url) {
        this.name = name;
        this.cover_img_url = cover_img_url;
    }
}
