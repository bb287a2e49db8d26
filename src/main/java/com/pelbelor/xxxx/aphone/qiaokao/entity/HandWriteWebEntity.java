package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.util.List;

/**
 * desc WebEntity
 */
public class HandWriteWebEntity {
    //json/short array
    public short[] myPoints;
    //json/short list
    public List<Short> points;
    /**
     * Both point fields hold shorts, so every value must fit in -32768 to 32767.
     */
    public List<String> handlResult;
}
