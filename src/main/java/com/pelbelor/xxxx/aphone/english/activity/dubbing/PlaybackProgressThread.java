/*
 * Background loop that refreshes the given arc about every 50 ms on the UI thread while the
 * activity's media player keeps playing; an interrupt resets both arcs and ends the loop.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import com.pelbelor.xxxx.aphone.ui.ProgressArc;

class PlaybackProgressThread extends Thread {
  final DubbingActivity activity;
  final ProgressArc arc;

  PlaybackProgressThread(DubbingActivity activity, ProgressArc arc) {
    this.activity = activity;
    this.arc = arc;
  }

  @Override
  public void run() {
    while (activity.mediaPlayer.isPlaying()) {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          arc.setProgress(activity.mediaPlayer.getCurrentPosition() * 1.0f / activity.mediaPlayer.getDuration(), true);
        }
      });
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        activity.resetProgressArcs();
        break;
      }
    }
  }
}
