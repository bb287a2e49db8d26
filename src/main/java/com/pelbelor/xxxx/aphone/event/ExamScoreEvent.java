package com.pelbelor.xxxx.aphone.event;

import com.pelbelor.xxxx.aphone.english.entity.question.PaperEntity;

/**
 * A paper test was scored: the paper (business_id, score) for the paper lists to update their
 * row. The lists read it as data or result.
 */
public class ExamScoreEvent {
    public final PaperEntity data;
    public final PaperEntity result;

    public ExamScoreEvent(PaperEntity paper) {
        this.data = paper;
        this.result = paper;
    }
}
