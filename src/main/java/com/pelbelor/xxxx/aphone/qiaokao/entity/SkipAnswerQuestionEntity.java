/*
 * Carries the parameters the answer page needs in one Serializable object, so it can travel as an
 * Intent extra. Setters exist for only some fields, and the rest are assigned directly. book_id
 * and bookId are separate fields, each read on its own.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.io.Serializable;

/**
 * 跳转答题页面的参数
 */
public class SkipAnswerQuestionEntity implements Serializable {

    public String subjectId;
    public int questionSource; //题目来源
    public String knowledgeName;
    public int catalogId;
    public int book_id;
    public int bookId;
    public int book_type;
    public int gradeId;
    public int volume;
    public int source;
    public int modelId;
    public int phrase;
    public int paperId;
    public String guidList;
    public String wordsIdStr;
    /**
     * Stays null unless a caller assigns it.
     */
    public StudyRecord studyRecord;

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setQuestionSource(int questionSource) {
        this.questionSource = questionSource;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    /**
     * Writes only bookId, never book_id.
     */
    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setWordsIdStr(String wordsIdStr) {
        this.wordsIdStr = wordsIdStr;
    }

    /**
     * 学习记录, 以 JSON 传给答题页面
     */
    public static class StudyRecord implements Serializable {
        /**
         * The five ids are plain ints, so any field left unset is 0.
         */
        public int study_type;
        public int book_id;
        public int resource_id;
        public int type;
        public int model_id;
    }
}
