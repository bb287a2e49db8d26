/*
 * Maps each scoring or recognition mode to the core type string that SingEngineManager sends as
 * the "coreType" start parameter. For example, SCORE_EN_PRED yields "en.pred.score" from
 * getTypeValue.
 */
package com.pelbelor.xxxx.aphone.qiaokao.singengine;

public enum CoreType {
    SCORE_EN_WORD("en.word.score"),//评测-英语音素
    SCORE_EN_SENT("en.sent.score"),//评测-英文句子
    SCORE_EN_PRED("en.pred.score"),//评测-英课文朗读
    REC_EN_SENT("en.sent.rec"),//识别-英文句子

    SCORE_CN_WORD("cn.word.score"),//评测-中文音素
    SCORE_CN_SENT("cn.sent.score"),//评测-中文句子
    SCORE_CN_PCHA("cn.pcha.score"),//评测-中文诗词
    SCORE_CN_PRED("cn.pred.score"),//评测-中课文朗读
    REC_CN_SENT("cn.sent.rec");//识别-中文句子

    private String typeValue;

    CoreType(String value) {
        this.typeValue = value;
    }

    public String getTypeValue() {
        return typeValue;
    }
}
