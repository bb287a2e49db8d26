/*
 * Reports a question being added to or removed from the collection, carrying the question entity
 * and, optionally, a list position.
 */
package com.pelbelor.xxxx.aphone.eventbus;

import com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity;

public class QuestionCollectionEvent {
    public enum EventType {
        /** 收藏成功 */
        Question_Add,
        /** 取消收藏 */
        Question_Delete,
    }

    public EventType type;
    public QInfoEntity question;
    public int position;

    /**
     * Leaves position at 0, so an explicit position 0 looks the same as no position.
     */
    public QuestionCollectionEvent(EventType type, QInfoEntity questionEntity) {
        this.type = type;
        this.question = questionEntity;
    }

    public QuestionCollectionEvent(EventType type, QInfoEntity questionEntity, int p) {
        this.type = type;
        this.question = questionEntity;
        this.position = p;
    }
}
