package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.xxxx.aphone.chinese.entity.ReqChineseWordAnswer;
import com.pelbelor.xxxx.aphone.chinese.entity.RspDictationList;

import java.io.Serializable;
import java.util.List;

/**
 * Result of one written-dictation level: the level's own fields, the user's answer summary, and
 * the dictation list.
 */
public class CNWriteHomeworkResultResp implements Serializable {

    public int sort;//关卡排序
    public int id;
    public int score;
    public int book_id;
    public String name;

    public UserAnswerBean user_answer;
    public List<RspDictationList> dictation_list;

    /**
     * Score, total, wrong and right counts, with the wrong and right answers kept in two separate
     * lists under answer.
     */
    public static class UserAnswerBean {
        public int score;//得分
        public int sum;
        public int wrong;//错词数量
        public int right;//对词数量
        public int customs_id;
        public AnswerBean answer;

        public static class AnswerBean {
            public List<ReqChineseWordAnswer> wrong;
            public List<ReqChineseWordAnswer> right;
        }
    }
}
