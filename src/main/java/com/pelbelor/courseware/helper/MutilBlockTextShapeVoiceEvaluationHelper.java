package com.pelbelor.courseware.helper;

/**
 * @desc: 文字录音评测积木块    是从文本编辑器对象中取文字
 */
public class MutilBlockTextShapeVoiceEvaluationHelper extends MutilBlockVoiceEvaluationHelper {

}
