package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ReqStudyRecordEntity implements Serializable {
    public int book_id;
    public int book_type;
    public int catalog_id;
    public int edition_id;
    public int grade_id;
    public int subject_id;
    public int type;
    public int volume;
}
