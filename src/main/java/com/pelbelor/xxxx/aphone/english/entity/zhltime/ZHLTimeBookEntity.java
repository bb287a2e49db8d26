/*
 * Flat book record stored as a table row through the xUtils DbUtils annotations and also passable
 * as a Serializable object. Structured content is persisted only as the String *_json columns. The
 * matching List fields are marked @Transient, so they are neither stored nor loaded, and a row
 * read back has them null until something fills them.
 */
package com.pelbelor.xxxx.aphone.english.entity.zhltime;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Transient;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;

import java.io.Serializable;
import java.util.List;

public class ZHLTimeBookEntity implements Serializable{

    @Id
    @NoAutoIncrement
    public int id;

    public int sid;//系列id

    public int cid;//书籍分类

    public String grade;

    public int period;
    public String cat_name;  //分类
    public String book_name;//书名
    public String book_name_cn;//中文名
    public String author;
    public String read_age;
    public String scene;

    public String visual_style;

    public String illustrator;

    public String photo_credit;

    public String synopsis_english;

    public String synopsis_cn;

    public int read_time;

    /**
     * Set independently of read_time; nothing here derives one from the other.
     */
    public String read_time_str;

    public int read_num;

    public int read_score_max;

    public int word_score_max;

    public int word_pk_score_max;

    public int sentence_pk_score_max;

    public int quiz_score_max;

    public int synopsis_audio_time;

    public int page_num;
    public int practice_score_max;

    public int words_num;
    public String pic;//图片地址

    public int lock;//是否锁定

    public String zip_file;

    public int zip_version;

    public int spend_time;

    public int full_audio_time;

    public String full_audio_url;

    public int oral_status;//是否有录音

    public int oral_ratio;

    public int enable_pk;

    public int homework_id;//作业id

    public int homework_item_type;//作业类型

    public int vip_page_number;

    public int vip_audio_time;

    public String vip_audio_tip;

    public String quiz_json;

    public String words_json;

    public String book_pages_json;

    public String topic_quiz_json;

    public int sort;

    public int synopsis_audio_id;

    public String synopsis_audio_url;

    public int enable_repeat_after;

    @Transient
    public List<ZHLWordListEntity> words;

    @Transient
    public List<ABCTimeQuizEntity> quiz;

    @Transient
    public List<ABCTimeQuizEntity> topic_quiz;
    @Transient
    public List<ZHLTimeBookPageEntity> book_pages;
}
