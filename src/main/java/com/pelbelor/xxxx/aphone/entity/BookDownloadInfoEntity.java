package com.pelbelor.xxxx.aphone.entity;

import com.lidroid.xutils.db.annotation.Id;

/**
 * Whether a book's resources were downloaded (if_download 1) and are up to date (if_update 1),
 * stored per book (and, in HYW mode, per grade, volume, type, business and edition).
 */
public class BookDownloadInfoEntity {
    @Id
    public int id;
    public int grade_id;
    public int volume;
    public int book_type;
    public int exercise_type;
    public int business_id;
    public int edition_id;
    public int book_id;
    public int if_update;
    public int if_download;
}
