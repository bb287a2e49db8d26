/*
 * Asks for or reports a switch to one of three tabs, identified only by its enum type.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class FrameTabSwithchEvent {
    public enum EventType {
        Tab_Outward,
        Tab_Junior,
        Tab_Teacher
    }

    public EventType type;

    public FrameTabSwithchEvent(EventType type) {
        this.type = type;
    }
}
