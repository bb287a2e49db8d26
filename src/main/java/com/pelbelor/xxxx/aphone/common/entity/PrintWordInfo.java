package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * One character of a print preview: the word and its pinyin.
 */
public class PrintWordInfo implements Serializable {
    public String word;
    public String phoneticize;
}
