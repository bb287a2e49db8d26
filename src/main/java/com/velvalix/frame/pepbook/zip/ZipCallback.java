/*
 * Progress and error hooks passed to ZipUtil.unzip, which ZipTask forwards to its listener.
 */
package com.velvalix.frame.pepbook.zip;

interface ZipCallback {
    void onProgress(int progress);

    void onError(String errorMsg);
}
