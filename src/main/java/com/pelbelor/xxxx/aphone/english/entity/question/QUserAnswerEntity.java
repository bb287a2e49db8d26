package com.pelbelor.xxxx.aphone.english.entity.question;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class QUserAnswerEntity implements Serializable {
    public String answer;
    public boolean can_submit;
    public int degree;
    public String group_name;
    public int if_right;
    public String parent_guid;
    public String question_guid;
    public String user_answer;
    public String word_content;
    public int word_id;
}
