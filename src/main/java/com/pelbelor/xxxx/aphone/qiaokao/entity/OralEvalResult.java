/*
 * Holds a score and, set through the chainable setLast_url, the address of the recording.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

/**
 * 口语评测结果, 以 JSON 传给网页
 */
public class OralEvalResult {

    public int score;
    public String last_url; //录音地址

    public OralEvalResult() {
    }

    public OralEvalResult(int score) {
        this.score = score;
    }

    public OralEvalResult setLast_url(String last_url) {
        this.last_url = last_url;
        return this;
    }
}
