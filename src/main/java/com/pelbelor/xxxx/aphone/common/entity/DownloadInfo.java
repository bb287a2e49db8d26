package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Params of the math download and print pages (serialized as JSON into the page URL).
 */
public class DownloadInfo implements Serializable {
    public int subject_id;
    public int ruleType;
    public int catalog_id;
    public int questionNum;
    public int sourceType;
}
