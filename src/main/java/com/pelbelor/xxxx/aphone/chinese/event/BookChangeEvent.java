package com.pelbelor.xxxx.aphone.chinese.event;

import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

/** Posted when the pupil's book of a subject changed, so that subject's pages reload. */
public class BookChangeEvent {

    private final SubjectEnum subject;

    public BookChangeEvent(SubjectEnum subject) {
        this.subject = subject;
    }

    public SubjectEnum getSubject() {
        return subject;
    }
}
