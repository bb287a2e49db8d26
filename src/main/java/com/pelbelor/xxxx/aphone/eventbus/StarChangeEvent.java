/*
 * Signals a star change whose cause is one of two enum values, with no payload.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class StarChangeEvent {
    public enum ChangeType {

        PK,

        EMIGRATED,
    }

    public ChangeType type;

    public StarChangeEvent(ChangeType type) {
        this.type = type;
    }
}
