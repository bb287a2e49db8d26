package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class StudentInfoProcessEntity implements Serializable {
    public int birthday_completed;
    public int chinese_name_completed;
    public int english_name_completed;
    public int interest_tag_completed;
    public int update_info_process;
}
