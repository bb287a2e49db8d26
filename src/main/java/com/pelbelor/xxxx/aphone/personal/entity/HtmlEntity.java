package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * One numbered tip: a title and an HTML text shown through Html.fromHtml.
 */
public class HtmlEntity implements Serializable {
    public String title;
    public String tip_content;
}
