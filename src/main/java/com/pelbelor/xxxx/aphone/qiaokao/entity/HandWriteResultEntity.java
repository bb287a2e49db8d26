package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.util.List;

/**
 * 手写识别结果, 以 JSON 传给网页
 */
public class HandWriteResultEntity {

    public List<String> results; //候选字
    public String error;         //出错时的提示
}
