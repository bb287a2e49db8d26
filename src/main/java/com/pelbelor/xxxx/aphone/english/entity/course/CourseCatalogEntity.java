package com.pelbelor.xxxx.aphone.english.entity.course;

import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubRankingEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no serialVersionUID. Adding or removing a field changes the computed id, so
 * copies serialized before the change no longer deserialize.
 */
public class CourseCatalogEntity implements Serializable {

    /**
     * 60 * 60 = 3600. The field is final but not static, so every instance carries it and it is
     * written out with each serialized object.
     */
    public final int must_finish_time = 60 * 60;

    //必修 1-必修完成  2-加入练习册 3-精品课  4-AI智能课 5-家庭作业 6-课后作业  7-每日学1 8-每日学2 9-每日学3 10-复习学 11-自我复习练 12/13-三加九 14-3550 15-听写 16-迭词络 17-夯实基础53
    public int series_type;
    public String group_code;
    public String module_name;
    public String course_title;  //课程名称
    public String unit_name;        //对应 catalog_name
    public int unit_mid;
    public int course_id;        //课程id
    public String catalog_en_text;   //课程英文名
    public String catalog_zh_text;   //课程中文名
    public int catalog_id;        //课程id
    public int homework_id;
    public int task_id;
    public int catalog_type;    //课程类型
    public int if_has_courseware; //是否有课件
    public int standard_score;    //标准保送积分
    public int index;          //课程，索引
    public int if_last_position; //是否从上次学到没学完的位置开始学习 0-无 1-有
    public int finish_count;  //完成和精彩人数
    public int study_status; //课程学习状态，刚加入、学习中、已结束
    public int parent_catalog_id;    //父catalogId
    public int reward_gold_count;  //奖励金币数
    /**
     * 0 means locked here. In DubGuesslikeEntity 1 means locked.
     */
    public int lock;        //课程锁  0-有锁 1-无锁
    public int catalog_lock;      //父catalog找，锁课用 1-表示子catalog都需要充金币
    public int catalog_can_go;    //即将开课标记 0-表示即将开课
    public int period;      //课程时长
    public long last_modify_time;//课程修改时间
    public int unit_id;        //课程单元id
    public int sort;          //课程排序
    public int degree;        //课程难度
    public int unit_num;       //单元数
    public String image_url;    //课程图片地址
    public int score;          //积分
    public long expire_time;   //试卷过期时间
    public int add_time;
    public int spend_time;    //已花时间
    public String fromWhere;       //传入B端的字段，来源位置
    public int word_count;     //单词数
    public int play_count;    //已学习人数
    public boolean isChecked;    //课程已选择
    public int if_have_use;    //是否有购买使用权 0表示没有权限； 1表示有权限
    public int course_type;    //课程类型，1表示普通课程，2表示分级课程，3表示多媒体课程
    public String course_type_name;    //课程类型名称
    public int video_duration;        //视频课程 音频时长
    public int audio_duration;        //音频时长
    public int homework_item_type;        //item类型
    public List<ReciteWordEntity> word_list;            //单词学习
    public List<DubRankingEntity> finish_ranks;      //同学头像
    public String material_title;     //英文标题
    public int material_id;           //材料id
    public int material_audio_id;     //音频
    public String material_audio_url;
    public int material_video_id;   //视频
    public String material_video_url;
    public int material_image_id;   //图片
    public String material_image_url;
    public boolean is_dub;
    public int buy_all;
    public String itemTypeName;  //活动页名称

    public int subject_id;      //英文传6  漫画 传8
    public CourseEntity level_test_course; //选级练习中的 体验课程

    public CourseCatalogEntity() {
    }

    /**
     * Sets only the name and id. lock therefore stays 0, which the field comment reads as locked,
     * and both lists stay null.
     */
    public CourseCatalogEntity(String catalog_zh_text, int catalog_id) {
        this.catalog_zh_text = catalog_zh_text;
        this.catalog_id = catalog_id;
    }
}
