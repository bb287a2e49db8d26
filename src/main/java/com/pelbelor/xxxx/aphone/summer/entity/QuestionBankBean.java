/*
 * Question bank selection: a list of question GUIDs, a type, module id and names, and an app
 * question type.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.util.List;

public class QuestionBankBean {

    public List<String> question_guid_list;
    public int type;
    public int module_id;
    public String model_name;//系列题名
    public String sub_model_name;//题模名字
    public int app_question_type;
}
