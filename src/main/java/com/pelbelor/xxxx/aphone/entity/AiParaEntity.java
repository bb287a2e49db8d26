package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * What the AI camera screens work on, passed between them in intents: the subject (0 for a
 * function on its own), the function (AiFuncEnum id), secondFun 1 when a web page asked for the
 * QR scan (the result goes back to it), and the words to check for word handwriting.
 */
public class AiParaEntity implements Serializable {
    public int subjectId;
    public int funcId;
    public int secondFun;
    public List<ReciteWordEntity> wordEntities;

    public AiParaEntity() {
    }

    public AiParaEntity(int funcId) {
        this.funcId = funcId;
    }

    public AiParaEntity(int subjectId, int funcId) {
        this.subjectId = subjectId;
        this.funcId = funcId;
    }

    public AiParaEntity(int subjectId, int funcId, List<ReciteWordEntity> wordEntities) {
        this.subjectId = subjectId;
        this.funcId = funcId;
        this.wordEntities = wordEntities;
    }
}
