package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Raw homework item. Each item_detail row becomes one HomeworkItemCommonEntity, and without
 * details the item's own score and spend_time are used instead.
 */
public class HomeworkItemEntity implements Serializable {
    public int section;  // 第几项作业,从0开始
    public int homework_id;  // 作业Id
    public int item_type_id;  //1:线上跟读 2:线上基础夯实类 3:线上拔高类 4:线上生单词 5:线上进阶阅读 6:线上好文美句 7:线上课内美句打卡 9:线上读文打卡
    public String item_type_name;  //作业类型名称
    public int resource_type; //0表示自布资源 1表示平台资源
    public int course_type;  // // 课程Id
    public Integer[] read_lessons_count;//[课文Id,跟读遍数]
    public int deal_type;  // 0 表示老资源请求接口，1表示请求新接口,2表示表示英语课上句式，3表示生单词, 4表示汉字读写，5表示阅读资源，6表示美句摘要,7闯关记单词;9:线上自布作业
    public Integer[] catalog_ids;
    public Integer[] word_ids;
    public Object[] question_guids;
    public Integer[] lesson_ids;
    public int score;
    public int spend_time;
    public String homework_content;
    public int catalog_show_type;//显示类型(1:上下句显示;2:按照字数中间显示)
    public Integer[] module_ids;//模块Id 现在只有英语教材有用到
    public int subject_id;//1 语文 2 数学 3 英语

    /**
     * null and an empty list are handled differently by HomeworkItemCommonEntity.getFromItem: null
     * gives one entry, empty gives none.
     */
    public List<HomeworkDetailEntity> item_detail;

    public int homework_kind = 1;//作业的种类（1:布置作业;2:自布作业）
    public int online_type;//online_type 1:线上作业  2: 线下作业
    //提交成绩用
    public int item_detail_index = -1;//记录当前提交成绩的课文下标（默认-1:未提交）

}
