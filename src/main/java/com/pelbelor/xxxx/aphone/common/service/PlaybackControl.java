/*
 * Declares start, pause, stop, finish and setPosition(millis) operations for a playback control.
 */
package com.pelbelor.xxxx.aphone.common.service;

public interface PlaybackControl {
    void start();
    void pause();
    void stop();
    void finish();
    void setPosition(int millis);
}
