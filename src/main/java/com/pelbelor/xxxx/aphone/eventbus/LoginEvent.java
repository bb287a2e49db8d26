/*
 * Signals login success or logout, with an untyped data object supplied at construction.
 */
package com.pelbelor.xxxx.aphone.eventbus;

/**
 * 描述: 登录事件
 */
public class LoginEvent {
    public enum EventType {
        LOGIN_SUCC, LOGIN_OUT
    }
    public EventType type;
    public Object data;

    public LoginEvent(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }

}
