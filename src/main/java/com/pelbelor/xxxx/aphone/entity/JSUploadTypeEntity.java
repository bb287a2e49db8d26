package com.pelbelor.xxxx.aphone.entity;

/** The answer to a web page's upload: its identifier (as the page gave it) and the uploaded file's URL ("" on failure). */
public class JSUploadTypeEntity<T> {
    public T identifier;
    public String url;
}
