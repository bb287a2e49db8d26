package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * A teaching-assistant book's basic information (book_info of its detail reply).
 * material_source 0 is an ordinary book, any other value a digital one.
 */
public class BookBasicInfoEntity implements Serializable {
    public int id;
    public String name;
    public String cover_img_url;
    public int period;
    public int grade_id;
    public String grade_name;
    public int volume;
    public String term_name;
    public String press_name;
    public String edition_number;
    public String isbn;
    public int material_source;
    public int cover_type;
    public String description;
    public int page_count;
    public int season_type;
    public int type;
    public int recommend_level;
    public int publish_time;
    public String book_sparkle;
    public String subject_id;
}
