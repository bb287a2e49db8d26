package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class BookRecordEntity implements Serializable {
    /**
     * Identifies a book record by edition, grade, volume, type, catalog, subject, business and
     * book ids.
     */
    public int edition_id;
    public int grade_id;
    public int volume;
    public int book_type;
    public int catalog_id;
    public int subject_id;
    public int business_id;
    public int book_id;
}
