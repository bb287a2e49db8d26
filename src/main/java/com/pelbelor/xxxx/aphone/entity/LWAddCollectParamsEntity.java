package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class LWAddCollectParamsEntity implements Serializable {
    public String audio_url;
    public int grade;
    public int resource_id;
    public int subject_id;
    public int volume;
    public int word_id;
    public String word_name;

    public LWAddCollectParamsEntity() {
    }

    /** A dictation word to collect: its unit (catalog) is the resource, its material id the word. */
    public LWAddCollectParamsEntity(int grade, int volume, int subject_id, int resource_id, int word_id,
                                    String word_name, String audio_url) {
        this.grade = grade;
        this.volume = volume;
        this.subject_id = subject_id;
        this.resource_id = resource_id;
        this.word_id = word_id;
        this.word_name = word_name;
        this.audio_url = audio_url;
    }
}
