/*
 * Flat book record with public fields and no behaviour; BookSelfListRespEnsBean and
 * BookSelfRecommendEntity each hold a list of it. Every int field defaults to 0 and every String
 * to null, so reading an unset instance gives those values.
 */
package com.pelbelor.xxxx.aphone.english.entity.zhltime;

public class BookSelfBooksBean {

    public int id;
    public int is_read;
    public int cat_id;
    public String cat_name;
    public int lock;
    public String synopsis_audio_url;
    public String book_name;
    public String book_name_cn;
    public String author_name;
    public String level_read_age;
    public int read_num;
    public int read_time;
    public int cover_image_id;
    public String cover_image_url;
    public int synopsis_audio_id;
    public String zip_file;
    public String scene;
    public String synopsis_cn;
    public String synopsis_english;
    public int zip_version;
}
