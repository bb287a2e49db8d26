package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * The word-dictation settings: the pause between words in ms (Long.MAX_VALUE waits for the user),
 * how often each word is read, and the order (1 in turn, 2 shuffled).
 */
public class LWSettingEntity implements Serializable {
    public long interval;
    public int repeat_count;
    public int play_order;

    public LWSettingEntity(long interval, int repeat_count, int play_order) {
        this.interval = interval;
        this.repeat_count = repeat_count;
        this.play_order = play_order;
    }
}
