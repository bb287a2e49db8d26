/*
 * Callbacks reporting whether a download batch succeeded or failed.
 */
package com.pelbelor.xxxx.aphone.download;

public interface DownloadListener {
    void onSuccess();
    void onFailure();
}
