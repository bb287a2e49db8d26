package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class CNHomeworkResultReq implements Serializable {
    /**
     * Request body identifying a student, catalog, subject and homework item.
     */
    public long student_id;
    public int catalog_id;
    public int subject_id;


    public int homework_id;
    public int homework_item_type;
}
