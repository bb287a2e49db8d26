package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class BookRecordReqEntity implements Serializable {
    /**
     * Request body naming an edition, grade and volume.
     */
    public int edition_id;
    public int grade_id;
    public int volume;
}
