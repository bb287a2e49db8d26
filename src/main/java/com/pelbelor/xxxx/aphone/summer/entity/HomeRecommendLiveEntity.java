/*
 * Serializable summary of one recommended live lesson: ids, title, start and end times, watch
 * count, subject, teacher info, cover image, template, free and live-status flags, replay flag and
 * follow flag.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;

public class HomeRecommendLiveEntity implements Serializable {


    /**
     * id : 155
     * course_ware_id : 155
     * title : 三年级下册数学人教第七单元知识点
     * start_time : 1565809500
     * end_time : 1565814900
     * live_watch_count : 0
     * subject_id : 1
     * profile : nil
     * template : 0
     * free : 1
     * live_no : 1
     * live_status : 0
     * role : 0
     * has_subscribe_live : 0
     * if_replay_video : 0
     */

    public int  id;
    public int  course_ware_id;
    /**
     * start_time is a long while end_time is an int; both sample values fit an int, and end minus
     * start, 1565814900 minus 1565809500, gives 5400 in the same unit.
     */
    public long start_time;
    public int  end_time;
    public int  live_watch_count;
    public int  subject_id;
    public int  teacher_uid;
    public int  template;
    public int  free;
    public int  live_no;
    public int  live_status;
    public int  if_replay_video;
    public String title;
    public String cover_img_url;
    public String teacher_avatar_url;
    public String teacher_name;
    public String profile;
    public int    if_attention;
}
