/*
 * Runs on the UI thread once every URL has resolved, and hands the shared source-to-resolved URL
 * map to downloadPkAudios.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

class AudioUrlsReadyRunnable implements Runnable {
    final AudioUrlCollector collector;

    AudioUrlsReadyRunnable(AudioUrlCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        collector.activity.downloadPkAudios(collector.urls);
    }
}
