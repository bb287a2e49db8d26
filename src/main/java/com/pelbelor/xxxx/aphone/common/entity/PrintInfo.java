package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * What the print preview page prints: serialized as JSON into its params.
 */
public class PrintInfo implements Serializable {
    public int sourceType;
    public String query;
    public String picPath;
    public int notes_id;
    public List<PrintWordInfo> character_list;
}
