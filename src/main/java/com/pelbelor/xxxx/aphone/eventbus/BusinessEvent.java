/*
 * Carries a business-state change as an event type plus an int value.
 */
package com.pelbelor.xxxx.aphone.eventbus;

/**
 * @类名 营业事件
 */
public class BusinessEvent {

    public enum EventType {
        BUSINESS_CHANGE
    }
    public EventType type;
    public int value;

    public BusinessEvent(EventType type, int value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Leaves value at 0 when only the type is given.
     */
    public BusinessEvent(EventType type) {
        this.type = type;
    }

}
