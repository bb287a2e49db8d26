/*
 * Course dubbing progress stored through xUtils, keyed by the @Id field: done_num out of total_num
 * sentences, join and play counts, and last dub time in milliseconds.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public class CourseResDbEntity implements Serializable {

    @Id
    public int id;
    public int material_id;
    public int catalog_id;
    public String title;
    public int degree;//程资源难度
    public String image_url; //课程图标
    public int join_num;//参与配音人数
    public int play_num;//播放次数
    public int total_num;//总句数
    public int done_num;//完成句数
    public long last_dub_time; //最近配音时间 毫秒

}
