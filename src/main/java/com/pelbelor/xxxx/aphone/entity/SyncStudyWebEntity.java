/*
 * Bundles a subject id, a course type, a study record and one of its module entries.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class SyncStudyWebEntity implements Serializable{
    public int subject_id;
    public int course_type;
    public StudyRecordEntity courseJson;
    public StudyRecordEntity.MenuDetailListEntity menuJson;
}
