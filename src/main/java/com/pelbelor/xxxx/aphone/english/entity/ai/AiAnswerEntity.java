package com.pelbelor.xxxx.aphone.english.entity.ai;

import java.io.Serializable;

/**
 * One checked answer of a photographed page, as the answer pages show it. chaneg_correct is the
 * judgement shown (1 right), correct the raw check (2 means the content could not be checked),
 * supportType 1 a judged question, change_status 1 a judgement the pupil may change.
 */
public class AiAnswerEntity implements Serializable {
    public int index;
    public int record_id;
    public int option_id;
    public String content;
    public String ori_answer;
    public int display_type;
    public int supportType;
    public int change_status;
    public int chaneg_correct;
    public int correct;
    public int error_feedback;
    public String invalid_type_hint;
}
