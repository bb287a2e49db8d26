/*
 * Per-subject student info entry with edition, grade, volume and a general grade value.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class SubmitSubjectsInfoItemEntity implements Serializable {
    public int business_id;
    public int book_type;
    public int subject_id;
    public int edition_id;
    public int grade_id;

    public int volume;
    public int general_grade;
}
