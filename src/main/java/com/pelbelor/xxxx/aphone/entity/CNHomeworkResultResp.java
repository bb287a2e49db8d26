package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response for a Chinese homework result: lock and play-time values, count and score, two media
 * ids with durations, an image list, an se_ block of ids and names, and a list of written
 * characters or words.
 */
public class CNHomeworkResultResp implements Serializable {
    public int catalog_lock;
    public int playtime_seconds;
    public int count;
    public int score;

    public String big_ccid;
    public String lang_du_ccid;
    public int big_duration;
    public int lang_du_duration;
    public int lock;
    public List<WriteListBean> write_list;
    public List<String> image_url_list;
    public int se_id;
    public String se_name;
    public int se_num;
    public int se_type;
    public int se_unit_id;
    public int se_mid;


    /**
     * One entry of write_list: the text with its pronunciation, meaning, word groups, radical,
     * stroke count, structure, example, image and a collected flag.
     */
    public static class WriteListBean {
        public String word;   //文本
        public String pronun;
        public int id;
        public String first_letter;
        public int type;
        public String lang_du;
        public String mean;//释义
        public String zu_ci;
        public String bu_shou;
        public String image_url;
        public int bi_hua_num;//笔画
        public String duan_yu;//段语
        public String dy_type;
        public String exvoice;
        public String jie_gou;//结构
        public String example;//例
        public int if_collect;
    }
}
