/*
 * Measures active time spent on a resource with pausable timers, and reports the total in whole
 * seconds through RequestSender when stopped. create and createForSubject start a Timer2
 * immediately from SystemClock.uptimeMillis. pause adds the running span to elapsedMillis, resume
 * starts a new span, and stop adds any running span before sending the report. Timer2's own
 * methods delegate to these static functions, and every one of them ignores a null timer.
 */
package com.pelbelor.xxxx.aphone.util;

import android.os.SystemClock;

import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

/**
 * 计时
 */

public class TimingUtil {

  public static class Timer2 {
    public long resourceId;
    public int type;

    public int subjectId;
    public String label;
    /**
     * 累计计时的毫秒数
     */
    public long elapsedMillis;
    /**
     * startTime marks the beginning of the current span and is meaningful only while paused is
     * false.
     */
    private long startTime;
    private boolean paused;

    public void pause() {
      TimingUtil.pause(this);
    }

    public void resume() {
      TimingUtil.resume(this);
    }

    public void stop(){
      TimingUtil.stop(this);
    }
  }

  /**
   * 通过id类型和学科计时
   */
  public static Timer2 createForSubject(long resId, int type, SubjectEnum subject, String label) {
    return create(resId, type, subject.getSubjectId(), label);
  }

  /**
   * Milliseconds are cut to whole seconds, so 2999 ms is reported as 2.
   */
  private static void reportEvent(long resId, int type, long timeLong, int baseSubjectId,
      String keyLabel) {

    // A zero or negative id is sent as 1, with a note appended to the label.
    if (resId <= 0) {
      keyLabel += "【资源id为0，统一传1】";
      resId = 1;
    }
    RequestSender.send(
        RequestFactory.create(604, resId, type, timeLong / 1000, baseSubjectId, keyLabel)
    );
  }

  /** 暂停 */
  public static void pause(Timer2 timer) {
    if (timer == null) return;
    if (!timer.paused) {
      // uptimeMillis does not advance during deep sleep, so time the device spends asleep is not
      // counted.
      timer.elapsedMillis += SystemClock.uptimeMillis() - timer.startTime;
      timer.paused = true;
    }
  }

  public static void resume(Timer2 timer) {
    if (timer == null) return;
    if (timer.paused) {
      timer.startTime = SystemClock.uptimeMillis();
      timer.paused = false;
    }
  }

  public static Timer2 create(long resId, int type, int baseSubjectId, String keyLabel) {
    Timer2 timer = new Timer2();
    timer.resourceId = resId;
    timer.type = type;
    timer.subjectId = baseSubjectId;
    timer.label = keyLabel;
    timer.elapsedMillis = 0;
    timer.startTime = SystemClock.uptimeMillis();
    timer.paused = false;
    return timer;
  }

  /**
   * Behaves like resume but returns the same timer for chaining, or null when given null.
   */
  public static Timer2 resumeChained(Timer2 timer) {
    if (timer == null) return null;
    if (timer.paused) {
      timer.startTime = SystemClock.uptimeMillis();
      timer.paused = false;
    }
    return timer;
  }

  public static void stop(Timer2 timer) {
    if (timer == null) {
      return;
    }
    // stop leaves the timer paused but reusable. Calling stop again reports the same total a
    // second time, and a resume in between keeps adding to it.
    if (!timer.paused) {
      timer.elapsedMillis += SystemClock.uptimeMillis() - timer.startTime;
      timer.paused = true;
    }
    long elapsedMillis = timer.elapsedMillis;
    reportEvent(timer.resourceId, timer.type, elapsedMillis, timer.subjectId, timer.label);
  }

  public static Timer2 createTracker(long resId, int type, SubjectEnum subject, String label) {
    return createForSubject(resId, type, subject, label);
  }
}
