package com.pelbelor.xxxx.aphone.util;

/** The study-time timers of {@link TimingUtil}, under the name the course screens use. */
public class StudyTimer extends TimingUtil {
}
