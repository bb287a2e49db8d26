/*
 * Holds a math question record. It has the source and type of a request, the question_guids to
 * fetch, the fields used to show a question (content, answer, user answer, analysis and so on) and
 * nested sub-questions. It is Serializable, and two fields carry the xUtils db @Transient
 * annotation, so that library's table mapping leaves them out. Two instances are equal when their
 * question_guid values match, and getQuesTypeName turns a numeric type into a display label.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * des: 初中数学题库实体
 */
public class MathQInfoEntity implements Serializable {
    public int source_id; //  来源id（章节id，月考模块id）,模块类型
    public int source_type; //1：章节，2：月考模块，3.考级
    public int type; // 题型：1：做作业，2：课本，3.月考（暂不使用）,4考级
    public ArrayList<String> question_guids; //   作业：guids列表，课本：传空值，月考：mouth_id
    /**
     * 以下字段用于题详情显示
     */
    public String guid;
    public String question_guid;
    public String content;
    public String tag;
    public String answer;
    public String user_answer;
    public String analysis;
    public String remark;
    public String parent_guid;
    public int operator_id;
    public int model_id;
    public int module_id; //作业：作业模块id
    public int classify;
    public int if_collection; // 是否已经收藏
    public int degree_value;
    public int last_modify;
    @Transient
    public int oral_coefficient=-1;// 口算系数
    public String add_time;
    @Transient
    public List<MathQInfoEntity> subQuestionList = new ArrayList<>();
    /**
     * 以下字段用于题库本地数据库
     */
    int id;


    /**
     * Equality depends on question_guid alone. Two entities with the same guid, or with both guids
     * null, are equal whatever their other fields hold. Any other argument, including null, goes
     * to Object.equals, which compares identity and so returns false for another type.
     */
    public boolean equals(Object o) {
        if (o instanceof MathQInfoEntity) {
            if (question_guid == null ? ((MathQInfoEntity) o).question_guid == null : question_guid.equals(((MathQInfoEntity) o).question_guid)) {
                return true;
            }
            return false;
        }
        return super.equals(o);
    }
    /**
     * Maps types 1 to 14 to fixed labels. Any other value, such as 0, 15 or a negative number,
     * matches no case and returns the empty string it started with. For example, type 4 returns
     * the label set in case 4.
     */
    public static String getQuesTypeName(int type) {
        String typeName = "";
        switch (type) {
            case 1:
                typeName = "单词-考一考";
                break;
            case 2:
                typeName = "做作业-做练习";
                break;
            case 3:
                typeName = "做作业-背单词";
                break;
            case 4:
                typeName = "试卷";
                break;
            case 5:
                typeName = "课外提升";
                break;
            case 6:
                typeName = "小升初";
                break;
            case 7:
                typeName = "早读";
                break;
            case 8:
                typeName = "课前预习";
                break;
            case 9:
                typeName = "课后巩固";
                break;
            case 10:
                typeName = "阅读提升";
                break;
            case 11:
                typeName = "语法提升";
                break;
            case 12:
                typeName = "听力提升";
                break;
            case 13:
                typeName = "乐配音";
                break;
            case 14:
                typeName = "欧美拓展";
                break;
        }
        return typeName;
    }
}
