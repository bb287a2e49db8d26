/*
 * Serializable record of one featured dubbing: the course catalog and material it dubs with their
 * image, video and audio resources, the dubbing user's name, avatar and recordings, the score, the
 * praise count and an is_praise flag.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;

public class DubExcellentEntity implements Serializable {
    public int material_id;//sync_dub_id
    public int catalog_id;
    public String catalog_en_text;
    public String catalog_zh_text;
    public int catalog_type;
    public String image_url;
    public String material_title;//英文
    public int material_image_id;
    public String material_image_url;
    public int material_video_id;
    public String material_video_url;
    public int material_audio_id;
    public String material_audio_url;
    public int add_uid;
    public String user_name;
    public String avatar_url;
    public String user_video_url;
    public int score;
    public int module_id;
    public int dub_id;
    public int praise_count;
    public boolean is_praise;
    public String user_audio_url;
}
