/*
 * Plain field bag for one speech evaluation block. It holds the input for the evaluation, the
 * shape or variable targets to act on when it ends, and the variable that receives the score; it
 * has no logic.
 */
package com.pelbelor.courseware.entity;

/**
 * 语音评测积木的数据：评测内容、语言与难度、结束后要触发的组件或变量、接收分数的变量。
 */
public class EvaluationEntity {
    /**
     * Id of the block this evaluation belongs to.
     */
    public String blockId;
    public String currentEvaluationType;
    public String evaluationContent;
    public String evaluationLang;
    public String evaluationDifficult;
    public String endEvaluationType;
    public String endEvaluationShapeId;
    public String endEvaluationShapeName;
    public String endEvaluationVariableId;
    public String endEvaluationVariableName;
    public String endEvaluationVariableValue;
    public String showResultShapeId;
    public String showResultShapeName;
    public String receiveScoreVariableId;
    public String receiveScoreVariableName;
    /** Colour (#RRGGBB) of the words read well enough, neither marked good nor bad. */
    public String normalColor;
}
