/*
 * Common question record: the server's fields plus two lazily built helpers. getQuestionDetail
 * parses the JSON in content into a QDetailEntity on its first successful call and caches it.
 * getUserAnswer builds a QUserAnswerEntity from the guid and difficulty on first use, unless
 * setUserAnswer already supplied one. Both caches, the child list and oral_coefficient are
 * @Transient, so the xUtils database does not store them. Equality and hashing use question_guid
 * only, so two objects with the same guid count as one in sets and maps.
 */
package com.pelbelor.xxxx.aphone.english.entity.question;

import com.lidroid.xutils.db.annotation.Transient;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;

/**
 * 题目的通用实体类
 *
 */
public class QInfoEntity implements Serializable {

    /** 题目guid */
    public String question_guid;
    /** 内容 */
    public String content;

    /**
     * 试卷,作业的类型id,如圈题界面,即用此类型来发布圈题
     * 210-补全句子 221-单项选择 240-五选三15201--五分挑战
     */
    public int model_id;
    /** 题目的来源ID:表示一个返回的来源值 */
    public int source_id;
    /** 题目的来源类型 */
    public int source_type;
    /**课次名称*/
    public String source_type_name;
    /* 功能字段 */
    /** 题目类型Id */
    public int classify;
    /** 题目作答答案 */
    public String user_answer;
    /** 题目作答难度 */
    public int degree_value;
    /** 全局难度值 */
    @Transient
    public int oral_coefficient=-1;

    /**该字段表示在测试整卷详情中父题目包含的子题目列表,子题目列表中
     * 的子题目不会再去包含子题目*/
    @Transient
    public List<QInfoEntity> subQuestionList = new ArrayList<QInfoEntity>();

    /**
     * This is filled only by getQuestionDetail. Once set, it is not refreshed if content changes
     * later.
     */
    @Transient
    private QDetailEntity questionDetail;

    /**
     * 拿用户作答详情,没有的话按当前题目新建一个
     * 子题目(classify 为 3)同时记下父题目的guid
     */
    public QUserAnswerEntity getUserAnswer() {
        // Only the first call builds the answer. Later changes to question_guid, degree_value or
        // parent_guid do not reach an answer object that already exists.
        if (userAnswer == null) {
            userAnswer = new QUserAnswerEntity();
            userAnswer.question_guid = question_guid;
            userAnswer.degree = degree_value;
            if (classify == 3) {
                userAnswer.parent_guid=parent_guid;
            }
        }
        return userAnswer;
    }


    /** 题目解析 */
    public String analysis;
    /** 正确答案; 对题中的answer */
    public String answer;
    /** 是否收藏;0：已收藏，1：未收藏; 对应题中的if_collection*/
    public int if_collection;
    /** title; 原来题中的remark */
    public String remark;

    /** 题目标签,在圈题界面用来区分哪些是圈出来的题目,哪些是自动生成的题目,
     * 客户端生成的圈题用来存储界面圈的位置 */
    public String tag;
    public String add_time;

    /**
     * setUserAnswer can replace this, even with null, in which case the next getUserAnswer call
     * builds a fresh one from the current fields.
     */
    @Transient
    private QUserAnswerEntity userAnswer;

    public QuestionRespEn question_resp_en;

    /**
     * When o is any QInfoEntity, only the guids are compared, and this instance's question_guid
     * must be non-null or the call throws NullPointerException. Any other o falls back to Object
     * identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof QInfoEntity) {
            return question_guid.equals(((QInfoEntity) o).question_guid);
        }
        return super.equals(o);
    }

    /**
     * Uses the same single field as equals, so equal objects hash alike. A null guid hashes to 0.
     */
    @Override
    public int hashCode() {
        return question_guid == null ? 0 : question_guid.hashCode();
    }

    /**
     * Parsing is skipped while CommonUtil.isEmptyObject says content is empty, and null is
     * returned. Because nothing is cached in that case, a later call after content is filled will
     * parse it.
     */
    public QDetailEntity getQuestionDetail() {
        if (questionDetail == null && !CommonUtil.isEmptyObject(content)) {
            questionDetail = AbsResult.getGsonConverter().fromJson(content, QDetailEntity.class);
        }
        return questionDetail;
    }

    public void setUserAnswer(QUserAnswerEntity userAnswer) {
        this.userAnswer = userAnswer;
    }

    /** 字段为父试题的guids;只有当前题型为子题型的时候才会有数据,且只有一个值 */
    public String parent_guid;

    /** 按类型取题目所属流程的名称,未知类型返回空串 */
    public static String getQuesTypeName(int type) {
        // Types 1 to 14 each map to one fixed label. For example, type 4 yields "试卷", while type 0
        // matches no case and keeps the initial value.
        String subTypeName = "";
        switch (type) {
            case 1:
                subTypeName = "单词-考一考";
                break;
            case 2:
                subTypeName = "做作业-做练习";
                break;
            case 3:
                subTypeName = "做作业-背单词";
                break;
            case 4:
                subTypeName = "试卷";
                break;
            case 5:
                subTypeName = "课外提升";
                break;
            case 6:
                subTypeName = "小升初";
                break;
            case 7:
                subTypeName = "早读";
                break;
            case 8:
                subTypeName = "课前预习";
                break;
            case 9:
                subTypeName = "课后巩固";
                break;
            case 10:
                subTypeName = "阅读提升";
                break;
            case 11:
                subTypeName = "语法提升";
                break;
            case 12:
                subTypeName = "听力提升";
                break;
            case 13:
                subTypeName = "乐配音";
                break;
            case 14:
                subTypeName = "欧美拓展";
                break;
        }
        return subTypeName;
    }

}
