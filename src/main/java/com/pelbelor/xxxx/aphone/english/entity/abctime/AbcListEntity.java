package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;

/**
 * One sentence row of a picture-book practice or PK list: the page text, the recording (server
 * url and local file), the score shown (0-100), whether the row is the pupil's own (is_me 1) and
 * whether it is playing (is_play 1).
 */
public class AbcListEntity implements Serializable {
    public String comment;
    public String audio_url;
    public String audio_url_local;
    public int score;
    public int is_me;
    public int is_play;
}
