/*
 * Signals the outcome of a charge or of a membership purchase or update, identified only by its
 * enum type, with no payload.
 */
package com.pelbelor.xxxx.aphone.eventbus;

/**
 * 描述:充值事件
 */
public class RechargeEvent {

    public enum EventType {

        CHARGE_SUCCESS,
        CHARGE_FAILD,
        BUY_MEMBER_SUCCESS,
        UPDATE_MEMBER_SUCCESS,
        CHARGE_USER_MONEY
    }
    public EventType type;

    public RechargeEvent(EventType type) {
        this.type = type;
    }
}
