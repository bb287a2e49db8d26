/*
 * Carries one word question as delivered: its stem, its options and answers as strings, audio and
 * text, book and unit titles, and loosely typed lists of videos, tags, resources and child
 * questions. Most numeric fields are boxed Integer, so they stay null when absent instead of
 * reading as 0. The three constants are question scoring-template type numbers. ChooseOptionEntity
 * holds the per-option state a screen shows, including the option's place inside options.
 */
package com.pelbelor.xxxx.aphone.english.entity.recite;

import java.io.Serializable;
import java.util.List;

/**
 * 提干的实体类, 表示每道单词题的题干
 */
public class WordQuestionEntity implements Serializable{

    //题目赋分模板类型
    public static final int QUESTION_TYPE_LISTEN_THEN_CHOOSE_MEANING = 13;  //听音选释义
    public static final int QUESTION_TYPE_SEE_MEANING_THEN_CHOOSE = 14;     //看释义选单词
    public static final int QUESTION_TYPE_SEE_PHONETIC_THEN_CHOOSE_MEANING = 15;    //看音标选释义


    public String   guid;                   //题目的guid字段
    public Integer  id;                     //题目的ID
    public Integer  model_id;               //题目的类型id
    public Integer  difficulty;             //题目的难度
    public String   stem;                   //题目的题干内容
    public String   subtitle_doc_url;
    public Integer  subject_id;             //题目的学科
    public String   tips;                   //提示
    public String   tab_name;               //所属的列表栏名称(microbeTypeName)
    public String   question_name;          //题目的二级标题(单元名称等)
    public String   area;
    public String   audio_en_text;
    public String   audio_cn_text;
    public String   audio_url;
    public String   title;                  //题目的一级标题(书籍名称等)
    public String   book_name;              //题目的书名
    public Integer  audio_duration;         //音频时长
    /**
     * The elements are typed as plain Object, so each reader must cast them or convert them
     * itself.
     */
    public List<Object> video_list;
    public String   keypoints;              //考点(guid-考点名)数组
    public String   parent_guid;            //存在子题目的父题目guid
    public Integer sort;
    public Integer status;

    public String options;

    public String answers;

    public Integer if_have_recommend;

    public Integer tp;

    public String remark;

    public String  analysis;

    public Integer source;

    public Integer if_collection;

    public Integer sub_model_id;

    public Integer answer_match_rule;

    public String answer_match_word;

    //标图
    public int question_markup;

    //解题思路
    public String train_of_thought;
    //方法归纳
    public String method_induction;

    public List<Object> tag_node_resource_list;

    public List<Object> tag_list;

    public List<Object> target_resource_list;

    public List<Object> child_question_list;

    public Integer business_type;

    public String year;

    //展示的选项实体类
    public class ChooseOptionEntity {
        public String option;
        public String position;     //在"options"字段里的位置
        public boolean isRight;
        public boolean isSelect;    //是否已选择
    }
}
