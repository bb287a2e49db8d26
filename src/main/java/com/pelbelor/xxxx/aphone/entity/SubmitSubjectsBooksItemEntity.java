/*
 * One selected book record: business, type, subject, edition, volume, grade, book and catalog ids.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class SubmitSubjectsBooksItemEntity implements Serializable {

    public int business_id;
    public int book_type;
    public int subject_id;
    public int edition_id;

    public int volume;
    public int grade_id;
    public int book_id;
    public int catalog_id;
}
