/*
 * Names the events that can be recorded; OssEventEntity stores a constant's name() as event_name,
 * so renaming a constant changes the name sent in every recorded event.
 */
package com.pelbelor.xxxx.aphone.english.entity.oss;

/**
 * The picture-book events that are recorded for upload.
 */
public enum OssEvent {
    HOMEWORK_ABC,
    CLICK_ABC,
    CLICK_LEVEL,
    CLICK_THEME,
    CLICK_BOOK,
    CLICK_DOWNLOAD,
    CLICK_START,
    CLICK_READ,
    CLICK_PRACTICE,
    CLICK_QUIZ,
    CLICK_PK,
    BUY_DIALOG,
    CLICK_TO_BUY,
    ABC_DURATION,
    READ_DURATION,
    READ_SUBMIT,
    PRACTICE_DURATION,
    PRACTICE_SUBMIT,
    QUIZ_DURATION,
    QUIZ_SUBMIT,
    WORD_DURATION,
    SENTENCE_DURATION,
    PK_WORD_SUBMIT,
    PK_SENTENCE_SUBMIT
}
