/*
 * Describes one homework detail entry: its lesson, book, catalog and module ids, audio and timing
 * data, and marking status. It also serves as a row in a multi-type list adapter. The view type is
 * the private item_type, which is set only through the constructor and reported by getItemType.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 *      "lesson_id": 1,
 *                 "lesson_name": "string",
 *                 "book_id": 1,
 *                 "dub_id": 1,
 *                 "result_id": 1106,
 *                 "page_id": 1,
 *                 "spend_time": 1,
 *                 "resource_type": 4,
 *                 "audio_url": "string",
 *                 "add_time": 0,
 *                 "audio_duration": 120，
 * "appraise_read_status": 4   //批改方式   2-简单语言批改 4-音素批改
 *
 */

public class HomeworkDetailEntity implements Serializable , MultiItemEntity {
    /**
     * Defaults to 1, so any entry created with the no-arg constructor reports view type 1.
     */
    private int item_type = 1;

    /**
     * Creates a row of any other view type, with every data field left at its default of 0, null
     * or -1.
     */
    public HomeworkDetailEntity(int item_type){
        this.item_type = item_type;
    }

    public HomeworkDetailEntity() {
    }

    /**
     *该条作业明细的id
     * */
    public int homework_id;

    /**
     *课程id
     * */
    public int lesson_id;

    /**
     *课程名称
     * */
    public String lesson_name;

    /**
     *教材id
     * */
    public int book_id;

    public int book_type;

    /**
     *单元id
     * */
    public int catalog_id;

    /**
     *单元英文名
     * */
    public String catalog_en_name;

    /**
     *单元中文名
     * */
    public String catalog_zh_name;

    /**
     *模块id
     * */
    public int module_id;

    /**
     *配音id
     * */
    public int dub_id;

    /**
     *结果id
     * */
    public int result_id;

    /**
     *页码id
     * */
    public int page_id;

    /**
     *用时
     * */
    public int spend_time;

    /**
     *作业类型
     * */
    public int resource_type;

    /**
     *阅读次数
     * */
    public int read_count;

    /**
     *当前阅读次数
     * */
    public int now_read_times;

    /**
     *音频地址
     * */
    public String audio_url;

    public String content;

    public int homework_type_id;

    public String homework_type_name;


    /**
     *是否已批改(0未批改，1已批改)，默认0
     * */
    public int deal_type;

    /**
     *添加时间
     * */
    public long add_time;
    public int audio_duration;
    public String item_type_name;
    public String abc_book_name;
    public int abc_book_id;
    public int business_id;
    public int volume;
    public int grade_id;


    public int appraise_read_status;
    /**
     * score : 20
     */
    public int score=-1;

    @Override
    public int getItemType() {
        return item_type;
    }
}
