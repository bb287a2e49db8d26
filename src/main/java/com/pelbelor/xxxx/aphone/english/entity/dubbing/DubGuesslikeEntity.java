/*
 * Serializable course suggestion for dubbing: catalog titles in both languages, image, audio and
 * video resources, difficulty, play and finish counts, a lock flag, and a list of users who
 * completed it.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;
import java.util.List;

public class DubGuesslikeEntity implements Serializable {

    public int material_id;
    public int catalog_id;
    public int catalog_type;
    public String image_url;//图片
    public String catalog_en_text;//英文标题
    public String material_audio_url;//音频
    public String material_video_url;//视频
    public int material_image_id;
    public int material_video_id;
    public int material_audio_id;
    public int add_time;

    public int degree;//课程难度
    public int play_count;//播放次数
    public int finish_count;//完成配音次数
    public String catalog_zh_text;//中文标题
    public String material_image_url;//图片
    public List<FinishRank> finish_ranks;//完成配音排名

    public int lock;//1-表示需要充金币看课程 0-表示免费

    /**
     * One finisher of the course: the dub id, catalog id, and the user's id, name and avatar.
     */
    public static class FinishRank {
        public int dub_id;
        public int catalog_id;
        public int add_uid;
        public String user_name;
        public String avatar_url;
    }
}
