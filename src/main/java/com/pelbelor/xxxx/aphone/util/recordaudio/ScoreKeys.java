/*
 * Holds public string constants, each made of a language prefix, en or cn, then a unit, then a
 * suffix, for use as score keys; the class has no behaviour of its own.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

public class ScoreKeys {
    // --- English Scores ---
    public static final String EN_WORD_SCORE_KEY = "en.word.score";
    public static final String EN_SENT_SCORE_KEY = "en.sent.score";
    public static final String EN_PRED_SCORE_KEY = "en.pred.score";

    // --- Chinese (Mandarin) Scores ---
    public static final String CN_WORD_SCORE_KEY = "cn.word.score";
    public static final String CN_SENT_SCORE_KEY = "cn.sent.score";
    public static final String CN_PCHA_SCORE_KEY = "cn.pcha.score";
    public static final String CN_PRED_SCORE_KEY = "cn.pred.score";
    /**
     * This one ends in rec; every other key ends in score.
     */
    public static final String CN_SENT_REC_KEY = "cn.sent.rec";
}
