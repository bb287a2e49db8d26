package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with a list of ArticleSentenceEntity, whose elements must be serializable too.
 * subjectId starts as the English subject id from SubjectEnum, so any other subject must set it.
 */
public class ReadTextEntity implements Serializable {
    public List<ArticleSentenceEntity> user_sentence_data;
    public String name;
    public String page_image_url;
    public boolean isProcessHomeWork = false;

    //书籍和做题类型 不一致，注意区分
    public int subjectId = SubjectEnum.ENGLISH.getSubjectId();

    public int current_read_count;//当前已经跟读的次数
    public int read_count;//当前文章总共需要跟读的次数
    public int now_read_times;//答题次数
    public int has_read_count;
    public int score;            //分数
    public int spend_time;       //耗时
    public int star;             //星级
    public int if_finished;      //是否完成
    public int oral_coefficient; //口语分数系数
    public int page_id;          //页码id
    public int read_type;        //跟读类型
    public int homework_id;      //作业id
    public int homework_item_type;//作业item类型
    public int lesson_id;
    public int book_id;          //巩固id
    public int module_id;        //book_type= 2 或 3时代表 module_id
    public int module_type;      //book_type= 2 或 3时代表 module_type
    public int book_type;        //book_type 2 为 专属词书 3为专属题库
    public int term;             //学期
    public int grade_id;         //年级id
    public int course_catalog_id;//目录id
    public int is_new_homework;  //是否是新作业
}
