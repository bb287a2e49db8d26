/*
 * Signals a change to one of the user's profile fields, with an optional untyped data payload.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class MeUpdateEvent {

    public enum EventType {

        //更新电话号码成功
        UPDATE_PHONE_SUCCESS,

        UPDATE_SEX,

        UPDATE_GRADE,

        UPDATE_CLASS,

        JOIN_CLASS,

        UPDATE_BIRTHDAY,

        UPDATE_NAME
    }
    public EventType type;
    public Object data;

    /**
     * Leaves data null for updates that carry no payload.
     */
    public MeUpdateEvent(EventType type) {
        this.type = type;
    }

    public MeUpdateEvent(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }
}
