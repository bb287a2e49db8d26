/*
 * Holds one recommended audio resource: names, author, category, cover image, full, synopsis and
 * VIP audio data, counters, lock state, and topic, level, subject and resource type ids. All
 * twenty fields are private, and each has exactly one plain getter and one setter that read or
 * write it with no checks or conversion. The accessor names keep the snake_case of the fields, so
 * bean introspection sees property names such as cat_name and cover_image_url.
 */
package com.pelbelor.xxxx.aphone.common.entity;

public class RecommendResource {
    /**
     * Until set, the strings read as null and the numbers as 0, the Java field defaults.
     */
    private String author;
    private String cat_name;
    private String cn_name;
    private int cover_image_id;
    private String cover_image_url;
    private String en_name;
    private int full_audio_id;
    /**
     * The three audio time fields are long, so their getters and setters take and return long
     * rather than int.
     */
    private long full_audio_time;
    private String full_audio_url;
    private int id;
    private int level_id;
    /**
     * lock is held as a plain int, and this class gives its values no meaning.
     */
    private int lock;
    private int play_count;
    private int resource_type;
    private int subject_id;
    private long synopsis_audio_time;
    private int topic_id;
    private int total_count;
    private long vip_audio_time;
    private String vip_audio_tip;

    /**
     * Getters return the stored value as it is, so a caller gets null for any string that was
     * never set.
     */
    public String getAuthor() {
        return author;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCn_name() {
        return cn_name;
    }

    public int getCover_image_id() {
        return cover_image_id;
    }

    public String getCover_image_url() {
        return cover_image_url;
    }

    public String getEn_name() {
        return en_name;
    }

    public int getFull_audio_id() {
        return full_audio_id;
    }

    public long getFull_audio_time() {
        return full_audio_time;
    }

    public String getFull_audio_url() {
        return full_audio_url;
    }

    public int getId() {
        return id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public int getLock() {
        return lock;
    }

    public int getPlay_count() {
        return play_count;
    }

    public int getResource_type() {
        return resource_type;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public long getSynopsis_audio_time() {
        return synopsis_audio_time;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public int getTotal_count() {
        return total_count;
    }

    public long getVip_audio_time() {
        return vip_audio_time;
    }

    public String getVip_audio_tip() {
        return vip_audio_tip;
    }

    /**
     * Setters overwrite the field with the argument, including null or negative values, with no
     * validation and no side effects.
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public void setCover_image_id(int cover_image_id) {
        this.cover_image_id = cover_image_id;
    }

    public void setCover_image_url(String cover_image_url) {
        this.cover_image_url = cover_image_url;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setFull_audio_id(int full_audio_id) {
        this.full_audio_id = full_audio_id;
    }

    public void setFull_audio_time(long full_audio_time) {
        this.full_audio_time = full_audio_time;
    }

    public void setFull_audio_url(String full_audio_url) {
        this.full_audio_url = full_audio_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setSynopsis_audio_time(long synopsis_audio_time) {
        this.synopsis_audio_time = synopsis_audio_time;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setVip_audio_time(long vip_audio_time) {
        this.vip_audio_time = vip_audio_time;
    }

    public void setVip_audio_tip(String vip_audio_tip) {
        this.vip_audio_tip = vip_audio_tip;
    }
}
