/*
 * Holds one learning material as a Serializable record: its title and text, audio, image, video
 * and subtitle URLs, courseware links, play and read counts, and fields for Chinese word
 * dictation. It is a passive holder with public fields and no logic.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

import com.pelbelor.recite_article_lib.entity.CnContentResourceBean;

import java.io.Serializable;

public class MaterialEntity implements Serializable {
    public int material_id;
    public String guid;
    public String material_title;
    public String audio_url;//音频
    public String material_content;
    public String image_url;//图片
    public String video_url;//视频
    public String remark;//备注
    public int degree;//词汇难度
    public String srt_url;
    public int lesson_id;
    public int book_id;
    public int play_times;
    public int business_id; //标识需要跳转功能
    public String cn_word_name;//中文优化 单词听写

    public String courseware_resource_url;
    public String courseware_data_url;
    public long courseware_id;

    public int video_id;
    public int audio_id;
    public int read_count;
    public String cn_word_pron;//音标
    public String cn_word_audio_url;
    public int cn_word_listen_id;
    public CnContentResourceBean cn_content_resource;
}
