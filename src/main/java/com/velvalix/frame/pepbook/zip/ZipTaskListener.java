/*
 * Receives a ZipTask's lifecycle events by task name; returning true from canInterceptZip skips
 * extraction and goes straight to onFinish.
 */
package com.velvalix.frame.pepbook.zip;

public interface ZipTaskListener {

    void onStart(String name);

    boolean canInterceptZip(String name, String zipPath, String dirPath);

    void onProgress(String name, int gress);

    void onError(String name, String errorMsg);


    void onFinish(String name);


}
