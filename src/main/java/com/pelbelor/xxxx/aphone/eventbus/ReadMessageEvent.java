/*
 * Reports that messages were read: either one system message, identified by its id, or all
 * messages at once.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class ReadMessageEvent {
    public enum EventType {
        /** 读取系统（只读一条） */
        Read_One_System_Msg,
        /**一键已读（所有信息读取） */
        Read_All_Type_Msg,
    }

    public EventType type;
    public int messageId;

    public ReadMessageEvent(EventType type, int msgId) {
        this.type = type;
        this.messageId = msgId;
    }

    /**
     * messageId stays 0 with this constructor.
     */
    public ReadMessageEvent(EventType type) {
        this.type = type;
    }
}
