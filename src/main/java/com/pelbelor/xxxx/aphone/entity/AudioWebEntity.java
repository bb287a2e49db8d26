package com.pelbelor.xxxx.aphone.entity;

/**
 * A web page's audio command (JSON): actionType 1 play url (with the page's functions for time,
 * stop and end), 2 pause, 3 stop, 4 resume, 5 seek to time (seconds).
 */
public class AudioWebEntity {
    public int actionType;
    public String url;
    public String playTimeCallback;
    public String playStopCallback;
    public String playFinishedCallback;
    public float time;
}
