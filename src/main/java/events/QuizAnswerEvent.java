/*
 * Wraps the answered quiz entity so that it travels as one event object.
 */
package events;

import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;

/** A quiz question was answered. */
public class QuizAnswerEvent {
    public ABCTimeQuizEntity quiz;

    public QuizAnswerEvent(ABCTimeQuizEntity quiz) {
        this.quiz = quiz;
    }
}
