/*
 * Describes a download state (loading, paused, succeeded or failed) with an untyped data field
 * that the constructor leaves null.
 */
package com.pelbelor.xxxx.aphone.eventbus;

/**
 * 描述:下载事件
 */
public class DownEvent {
    public enum EventType {
        LOADING, PAUSE,  SUCCESS, FAILURE,
    }
    public EventType type;
    public Object data;

    public DownEvent(EventType type) {
        this.type = type;
    }
}
