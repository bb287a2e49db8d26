/*
 * Drives question navigation and answering steps (next, submit, jump to a page, check an answer,
 * finish browsing) with an optional untyped payload.
 */
package com.pelbelor.xxxx.aphone.eventbus;

public class QuestionEvent {
    public enum EventType {
        QUESTION_NEXT,
        QUESTION_SUB_NEXT_DONE,

        QUESTION_SUBMIT,
        QUESTION_GO_PAGE,
        QUESTION_CHECK_ANSWER,

        QUESTION_BROWSE_FINISH
    }
    public EventType type;
    public Object data;

    public QuestionEvent(EventType type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Leaves data null.
     */
    public QuestionEvent(EventType type) {
        this.type = type;
    }
}
