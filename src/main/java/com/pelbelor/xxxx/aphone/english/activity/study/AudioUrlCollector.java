/*
 * Gathers the results of the per-URL redirect checks for the rival's audio. Under
 * activity.audioLock, each callback bumps the shared one-slot counter and maps the source URL to
 * its resolved URL. When the count reaches the size of pkInfo.audio_url, the download step is
 * posted to the UI thread. Duplicate source URLs share one map key but still count once each, so
 * the total is still reached.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import java.util.Map;

class AudioUrlCollector implements SpokenPkActivity.AudioUrlCallback {
    final SpokenPkActivity activity;
    final int[] counter;
    final Map urls;
    final String url;

    AudioUrlCollector(SpokenPkActivity activity, int[] counter, Map urls, String url) {
        this.activity = activity;
        this.counter = counter;
        this.urls = urls;
        this.url = url;
    }

    @Override
    public void onResolved(String resolvedUrl) {
        synchronized (activity.audioLock) {
            counter[0]++;
            urls.put(url, resolvedUrl);
            if (counter[0] == activity.pkInfo.audio_url.size()) {
                activity.runOnUiThread(new AudioUrlsReadyRunnable(this));
            }
        }
    }
}
