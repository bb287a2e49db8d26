/*
 * Submission of one chosen subject together with its book records and per-subject student info
 * items, all serializable.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 选择年级&课程
 */

public class SubmitSubjectsBooksEntity implements Serializable {


    /**
     * subject_id : 2
     */

    public int subject_id;
    public List<SubmitSubjectsBooksItemEntity> record;
    public List<SubmitSubjectsInfoItemEntity> student_info_req_ens;


}
