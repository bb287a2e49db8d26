package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class GradeEntity implements Serializable {
    public String grade;
    public int grade_id;
    public boolean isSelect;
    public String name;
    public int volume_status;
}
