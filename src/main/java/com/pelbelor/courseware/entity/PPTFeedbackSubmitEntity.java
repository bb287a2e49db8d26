/*
 * Serializable payload for submitting courseware feedback, locating the courseware by subject,
 * grade, volume, catalog and module, with text and image URLs.
 */
package com.pelbelor.courseware.entity;

import java.io.Serializable;
import java.util.List;

public class PPTFeedbackSubmitEntity implements Serializable {
    public long courseware_id;
    public String detail;
    public int grade_id;
    public List<String> image_urls;
    public String module;
    public int subject_id;
    public int type;
    public int volume;
    public int catalog_id;
    public int module_id;
    public String guid;

    /**
     * Lists every field except guid; a null list or string prints as null.
     */
    @Override
    public String toString() {
        return "PPTFeedbackSubmitEntity{" +
                "courseware_id=" + courseware_id +
                ", detail='" + detail + '\'' +
                ", grade_id=" + grade_id +
                ", image_urls=" + image_urls +
                ", module='" + module + '\'' +
                ", subject_id=" + subject_id +
                ", type=" + type +
                ", volume=" + volume +
                ", catalog_id=" + catalog_id +
                ", module_id=" + module_id +
                '}';
    }
}
