/*
 * Collects a text voice evaluation's settings from a block's BlockList, starts the evaluation on
 * slideView, and keeps the calling thread paused until it stops or cancel is called. The first
 * sub-block supplies the text, either typed in or taken from a text shape on the slide, plus
 * language and difficulty. The second gives the variable and value that end the evaluation, the
 * third the shape that shows the result, and the fourth the variable that receives the score. The
 * values go into an EvaluationEntity whose start is queued through slideView.post, after which
 * execute records currentThread and calls pauseThread. The stop listener and cancel each call
 * resumeThread, the calls paired with that pause.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.IStopEvaluationListener;
import com.pelbelor.courseware.PPTEditText;
import com.pelbelor.courseware.PPTRichView;
import com.pelbelor.courseware.entity.EvaluationEntity;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * @desc: 文字录音评测积木块
 */
public class MutilBlockVoiceEvaluationHelper extends BaseBlockHelper {
    /**
     * Protected, unlike the other fields, so subclasses such as
     * MutilBlockTextShapeVoiceEvaluationHelper can reach it; like every field here it keeps its
     * last value between runs, since execute never clears it.
     */
    protected String evaluationContent;
    private String evaluationLang;
    private String evaluationDifficult;
    private String endEvaluationVariableId;
    private String endEvaluationVariableName;
    private String endEvaluationVariableValue;
    private String endEvaluationShapeId;
    private String endEvaluationShapeName;
    private String endEvaluationType;
    private String showResultShapeId;
    private String showResultShapeName;
    private String receiveScoreVariableId;
    private String receiveScoreVariableName;

    /**
     * cancel stops the evaluation on slideView and then calls resumeThread, so the pause in
     * execute is not left to the evaluation's stop callback alone.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (slideView != null) {
            slideView.cancelEvaluation();
        }
        resumeThread();
    }

    @Override
    public void execute() {
        super.execute();
        // With slideView or blockBean null, or BlockList empty, execute returns at once without
        // starting an evaluation or pausing.
        if (slideView != null && blockBean != null) {
            List<Presentation.Slide.BlocksGroup.BlockBean> blockBeanList = blockBean.BlockList;
            if (blockBeanList != null && !blockBeanList.isEmpty()) {
                //评测的内容
                Presentation.Slide.BlocksGroup.BlockBean firstBlock = blockBeanList.get(0);
                if (firstBlock != null) {
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> caseComponents = firstBlock.Components;
                    if (caseComponents != null && !caseComponents.isEmpty()) {
                        // Components are visited in order with no break, so StringInput and
                        // ShapeChoose both write evaluationContent and whichever comes last
                        // decides the text.
                        for (int i = 0; i < caseComponents.size(); i++) {
                            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = caseComponents.get(i);
                            if (componentsBean != null && !TextUtils.isEmpty(componentsBean.Type)) {
                                if (componentsBean.Type.equalsIgnoreCase("StringInput")) {
                                    evaluationContent = componentsBean.Value;
                                } else if (componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                                    // The shape is found through getTargetView with TargetId and
                                    // TargetName; only a PPTRichView or PPTEditText yields text,
                                    // and any other view, or none, leaves evaluationContent as it
                                    // was.
                                    View targetView = getTargetView(componentsBean.TargetId, componentsBean.TargetName);
                                    if (targetView instanceof PPTRichView) {
                                        PPTRichView thisView = (PPTRichView) targetView;
                                        evaluationContent = thisView.textStr;
                                    }

                                    if (targetView instanceof PPTEditText) {
                                        PPTEditText thisView = (PPTEditText) targetView;
                                        evaluationContent = thisView.textStr;
                                    }

                                } else if (componentsBean.Type.equalsIgnoreCase("Choose")) {
                                    List<String> chooseList = componentsBean.ChooseList;
                                    if (chooseList != null) {
                                        // The list size picks the setting: up to four entries set
                                        // evaluationLang and five or more set evaluationDifficult,
                                        // so a five-entry list with ChooseIndex 0 sets
                                        // evaluationDifficult to its first entry. ChooseIndex is
                                        // used directly and must lie within the list.
                                        if (chooseList.size() <= 4) {
                                            evaluationLang = chooseList.get(componentsBean.ChooseIndex);
                                        } else {
                                            evaluationDifficult = chooseList.get(componentsBean.ChooseIndex);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //结束评测
                Presentation.Slide.BlocksGroup.BlockBean secondBlock = blockBeanList.size() > 1 ? blockBeanList.get(1) : null;
                if (secondBlock != null) {
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> caseComponents = secondBlock.Components;
                    if (caseComponents != null && !caseComponents.isEmpty()) {
                        for (int i = 0; i < caseComponents.size(); i++) {
                            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = caseComponents.get(i);
                            if (componentsBean != null && !TextUtils.isEmpty(componentsBean.Type)) {
                                if (componentsBean.Type.equalsIgnoreCase("Variable")) {
                                    endEvaluationVariableId = componentsBean.TypeId;
                                    endEvaluationVariableName = componentsBean.TypeName;
                                }
                                // This test is case-sensitive and matches any type containing the
                                // text, so StringInput counts while the same name in capitals does
                                // not; it is separate from the Variable test, so one sub-block can
                                // supply both the variable and its value.
                                if (componentsBean.Type.contains("nput")) {
                                    endEvaluationVariableValue = componentsBean.Value;
                                }
                            }
                        }
                    }
                }
                //显示评测结果
                Presentation.Slide.BlocksGroup.BlockBean thirdBlock = blockBeanList.size() > 2 ? blockBeanList.get(2) : null;
                if (thirdBlock != null) {
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> caseComponents = thirdBlock.Components;
                    if (caseComponents != null && !caseComponents.isEmpty()) {
                        for (int i = 0; i < caseComponents.size(); i++) {
                            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = caseComponents.get(i);
                            if (componentsBean != null && !TextUtils.isEmpty(componentsBean.Type)) {
                                if (componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                                    showResultShapeId = componentsBean.TargetId;
                                    showResultShapeName = componentsBean.TargetName;
                                }
                            }
                        }
                    }
                }
                //接收评测结果
                Presentation.Slide.BlocksGroup.BlockBean fourthBlock = blockBeanList.size() > 3 ? blockBeanList.get(3) : null;
                if (fourthBlock != null) {
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> caseComponents = fourthBlock.Components;
                    if (caseComponents != null && !caseComponents.isEmpty()) {
                        for (int i = 0; i < caseComponents.size(); i++) {
                            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = caseComponents.get(i);
                            if (componentsBean != null && !TextUtils.isEmpty(componentsBean.Type)) {
                                if (componentsBean.Type.equalsIgnoreCase("Variable")) {
                                    receiveScoreVariableId = componentsBean.TypeId;
                                    receiveScoreVariableName = componentsBean.TypeName;
                                }
                            }
                        }
                    }
                }

                // Unset fields are passed as they stand, so the entity may hold null for any part
                // whose sub-block or component was missing.
                final EvaluationEntity evaluationEntity = new EvaluationEntity();
                evaluationEntity.currentEvaluationType = "MutilBlockVoiceEvaluation";
                evaluationEntity.blockId = blockBean.Id;
                evaluationEntity.evaluationContent = evaluationContent;
                evaluationEntity.evaluationLang = evaluationLang;
                evaluationEntity.evaluationDifficult = evaluationDifficult;
                evaluationEntity.endEvaluationVariableId = endEvaluationVariableId;
                evaluationEntity.endEvaluationVariableName = endEvaluationVariableName;
                evaluationEntity.endEvaluationVariableValue = endEvaluationVariableValue;
                evaluationEntity.showResultShapeId = showResultShapeId;
                evaluationEntity.showResultShapeName = showResultShapeName;
                evaluationEntity.receiveScoreVariableId = receiveScoreVariableId;
                evaluationEntity.receiveScoreVariableName = receiveScoreVariableName;
                if (slideView != null) {
                    // The start is queued with slideView.post instead of run here; its stop
                    // listener resumes the thread that pauses below.
                    slideView.post(new Runnable() {
                        @Override
                        public void run() {
                            slideView.startEvaluation(evaluationEntity, new IStopEvaluationListener() {
                                @Override
                                public void onTriggerStopEvaluation() {
                                    resumeThread();
                                }
                            });

                        }
                    });
                }
                // currentThread is set right before pauseThread so it refers to the thread that
                // ran execute.
                currentThread = Thread.currentThread();
                pauseThread();
            }
        }
    }
}
