package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * A voice remark of a message: the JSON its remark holds.
 */
public class AudioRemarkEntity implements Serializable {
    public String audio_url;
    // 时长（秒）
    public int audio_duration;
}
