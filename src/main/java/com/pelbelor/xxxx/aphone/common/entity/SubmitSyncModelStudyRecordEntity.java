package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class SubmitSyncModelStudyRecordEntity implements Serializable {
    public int book_id;
    public int book_type;
    public int catalog_id;
    public int learn_state;
    public int model_id;
    public int subject_id;
}
