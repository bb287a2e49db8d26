package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

/**
 * The study-time timers of {@link TimingUtil} as the homework list, test-paper and video screens
 * hold them: an action starts when the pupil opens a resource and ends, reported once, when the
 * screen that opened it comes back.
 */
public class ActionHelper {

    public static class ActionToken {
        final TimingUtil.Timer2 timer;
        boolean ended;

        public ActionToken(TimingUtil.Timer2 timer) {
            this.timer = timer;
        }
    }

    public static ActionToken startAction(long resId, int type, SubjectEnum subject, String label) {
        return new ActionToken(TimingUtil.createForSubject(resId, type, subject, label));
    }

    /** Stops the action's timer and reports its time; an ended or null token reports nothing. */
    public static void endAction(ActionToken token) {
        if (token == null || token.ended) {
            return;
        }
        token.ended = true;
        TimingUtil.stop(token.timer);
    }

    /** The screen that started the action shows again: the action is over. */
    public static void onResume(ActionToken token) {
        endAction(token);
    }
}
