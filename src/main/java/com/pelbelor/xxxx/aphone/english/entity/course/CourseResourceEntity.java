/*
 * Describes one course resource as a plain Serializable data holder: identity and catalog
 * placement, courseware URLs, timing and scoring values, comma-joined id lists, question and
 * material content, plus flags about where the learner came from. It has no behavior of its own;
 * callers fill and read the public fields directly.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

import com.pelbelor.recite_article_lib.entity.CnContentResourceBean;
import com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseResourceEntity implements Serializable {

    public int course_id;//课程id
    public int catalog_id;//课程目录id
    public int course_catalog_id;
    public int course_type;//                   课程类型
    public String title;//    课程标题
    public int degree;   //   课程资源难度
    public String courseware_resource_url; // 课件用于解析展示的资源url
    public String courseware_data_url;    //课件用于提交学习记录的数据url
    public int courseware_id;
    public int spend_time;  //学习消耗时间  秒
    public int period;    //                          原课程长度，单位(分钟)
    public int score;    //                             课件定义的分数
    public int standard_score; // 保送分数
    public int oral_coefficient; // 口语系数
    /**
     * Several ids are joined into one string, for example "12,15,20", so callers must split on
     * commas themselves to get individual ids.
     */
    public String material_ids; //  材料id 字符串,用逗号分割
    public String question_guids; // 试题id字符串,用逗号分割  保存进度时，需要提交
    public String word_ids; //  生词的id 字符串,用逗号分割
    public int sort; //                             目录下的课程序号，从1开始
    public int index;
    public int lock; //                             课锁标示，1 偶解锁,0 课件锁
    public int subject_id; //                            课程学科
    public int from_subject_id;
    public String function_name;
    public int get_gold; //                         课程获取金币数

    public List<QInfoEntity> qInfoEntities;

    public CnContentResourceBean cn_content_resource;// 课程的cetResource

    public List<MaterialEntity> content; //标准课的content

    public String model_name;
    public int module_type;//模块类型
    public int module_id;
    public int gold;   //分级练习金币
    public int source;
    public int homework_id;
    public int homework_item_type;
    public String fromWhere;   //Path字段传值

    public String module_name;//标准课的model_name,通过子项来保存

    /**
     * Starts as an empty list, so a freshly constructed instance can be appended to or iterated
     * without a null check.
     */
    public List<JsonEntity> course_ware_info = new ArrayList<>();

    /** 训练模块 **/
    public int menu3_type; //资源ID
    public int page_id; //资源ID

    public int cn_word_listen_id;//中文优化单词听写使用
    /**
     * Defaults to -1 rather than 0, so an unset dub id can be told apart from a zero value.
     */
    public int dub_id = -1;
    public boolean is_course_dub;//是否为配音课程
    public boolean from_study_guide = false;//说学方向指引标识
    public boolean from_training_guide = false;//模块训练指引标识

}
