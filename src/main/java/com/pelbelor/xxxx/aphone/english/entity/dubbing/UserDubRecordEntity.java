/*
 * Serializable record of one user's dubbing: ids, status, counts, audio and video URLs, user name
 * and avatar, course image and star rating.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;

public class UserDubRecordEntity implements Serializable {

    public int dub_id;
    public int material_id;
    public int catalog_id;
    public int module_id;
    public int status;
    public int add_user_id;
    public int praise_count;//点赞数目
    public int score;
    public int comment_count;
    public int play_count;
    public int video_duration;
    public String user_audio_url;
    public String user_video_url;
    public String user_name;
    public String avatar_url;
    public String image_url;//课程图片

    /**
     * These start as empty strings rather than null, so concatenating them never yields the text
     * null.
     */
    public String add_time_str="";//时间(前台拼接用显示)
    public String title="";//课程名称（配音界面显示）
    public int star;//星级（配音界面显示）
}
