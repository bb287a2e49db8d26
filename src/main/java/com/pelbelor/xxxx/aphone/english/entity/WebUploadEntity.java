package com.pelbelor.xxxx.aphone.english.entity;

/**
 * A file upload asked for by a web page: the local file and the page's script functions that
 * receive the progress and the uploaded file's address.
 */
public class WebUploadEntity {
    public String path;
    public String progressCallbackFunction;
    public String resultCallbackFunction;
}
