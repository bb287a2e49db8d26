/*
 * Each nested WordInfo pairs one word with its score. overall is typed Object, so it holds
 * whatever value the caller stores there.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.util.List;

/**
 * 听说引擎评测结果, 以 JSON 传给网页
 */
public class XsResultEntity {

    public String resultStr;  //识别文本或参考文本
    public String audioUrl;
    public float duration;    //录音时长(秒)
    /**
     * Being an Object, the score may be a number or any other value, and Gson serializes its
     * runtime type.
     */
    public Object overall;    //总分
    public List<WordInfo> wordInfosArr;

    public static class WordInfo {
        public String word;
        public int score;
    }
}
