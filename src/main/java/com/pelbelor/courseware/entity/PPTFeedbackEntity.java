/*
 * Serializable record of feedback on one courseware page, including its location, orientation, a
 * base64 image string, type and text.
 */
package com.pelbelor.courseware.entity;

import java.io.Serializable;

public class PPTFeedbackEntity implements Serializable {
    public int book_id = 0;
    public int module_id;
    public int courseware_page_no;
    public long courseware_id;
    public boolean isVertical;
    public String feedback_base64_img;
    public int subject_id;
    public String module;
    public int feedback_type;
    public int course_id;
    public int catalog_id;

    public String feedback_content;

}
