/*
 * Serializable holder of a url string and a title string.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;

public class ShareEntity implements Serializable {
    public String url;
    public String title;
}
