/*
 * Options for opening a web page: a url and title, a native title bar and swipe-back that both
 * default to on, back-key interception that defaults to off, a skip type, and an optional upload
 * entity.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;

import java.io.Serializable;

public class WebEntity implements Serializable {

    public static final int SKIP_TYPE_NOTEBOOK_LIST = 1;


    public String url;
    public String title;
    public boolean showNativeTitle = true;
    public boolean swipeBack = true;
    public boolean interceptKeyBack;
    public int skipType;

    public UploadRespEntity uploadEntity;
}
