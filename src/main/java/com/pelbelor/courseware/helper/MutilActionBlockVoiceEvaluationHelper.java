/*
 * Reads a block's settings from its ComponentsList boxes, starts a voice evaluation on slideView
 * with them, and holds the calling thread until the evaluation stops or the block is cancelled.
 * execute walks up to four boxes in fixed positions: the first gives the text, language and
 * difficulty, the second the shape and choice that end the evaluation, the third the shape that
 * shows the result, and the fourth the variable that receives the score. The collected values are
 * copied into an EvaluationEntity, its start is queued through slideView.post, and then execute
 * calls pauseThread. The two resumeThread calls, in the stop callback and in cancel, are the ones
 * paired with that pause.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.IStopEvaluationListener;
import com.pelbelor.courseware.entity.EvaluationEntity;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

public class MutilActionBlockVoiceEvaluationHelper extends BaseBlockHelper {
    /**
     * The fields are instance state and execute never clears them, so a value set by an earlier
     * run on the same helper stays when a later run's boxes hold no matching component.
     */
    private String evaluationContent;
    private String evaluationLang;
    private String evaluationDifficult;
    private String endEvaluationShapeId;
    private String endEvaluationShapeName;
    private String endEvaluationType;
    private String showResultShapeId;
    private String showResultShapeName;
    private String receiveScoreVariableId;
    private String receiveScoreVariableName;

    /**
     * cancel calls resumeThread as well as cancelling the evaluation, so the pause in execute does
     * not depend only on the evaluation's stop callback.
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
        // When slideView or blockBean is null or ComponentsList is empty, nothing is read or
        // started and the thread is not paused.
        if (slideView != null && blockBean != null) {
            List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBoxBen> components = blockBean.ComponentsList;
            if (components != null && !components.isEmpty()) {
                //评测数据
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBoxBen firstBoxBen = components.get(0);
                if (firstBoxBen != null) {
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> caseComponents = firstBoxBen.Components;
                    if (caseComponents != null && !caseComponents.isEmpty()) {
                        // Every component of the first box is visited without a break, so when
                        // several share a type the last one wins; a Choose is routed by list size,
                        // for example a two-entry ChooseList with ChooseIndex 1 sets
                        // evaluationLang to its second entry, while a three-entry list sets
                        // evaluationDifficult instead.
                        for (int i = 0; i < caseComponents.size(); i++) {
                            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = caseComponents.get(i);
                            if (componentsBean != null && !TextUtils.isEmpty(componentsBean.Type)) {
                                if (componentsBean.Type.equalsIgnoreCase("StringInput")) {
                                    evaluationContent = componentsBean.Value;
                                } else if (componentsBean.Type.equalsIgnoreCase("Choose")) {
                                    List<String> chooseList = componentsBean.ChooseList;
                                    if (chooseList != null) {
                                        if (chooseList.size() <= 2) {
                                            // ChooseIndex must lie within chooseList, since get is
                                            // called with it directly.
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
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBoxBen secondBoxBen = components.size() > 1 ? components.get(1) : null;
                if (secondBoxBen != null) {
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> caseComponents = secondBoxBen.Components;
                    if (caseComponents != null && !caseComponents.isEmpty()) {
                        for (int i = 0; i < caseComponents.size(); i++) {
                            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = caseComponents.get(i);
                            if (componentsBean != null && !TextUtils.isEmpty(componentsBean.Type)) {
                                if (componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                                    endEvaluationShapeId = componentsBean.TargetId;
                                    endEvaluationShapeName = componentsBean.TargetName;
                                }
                                // The chosen index itself, not the list entry, is stored as text,
                                // so ChooseIndex 2 becomes "2".
                                if (componentsBean.Type.equalsIgnoreCase("Choose")) {
                                    endEvaluationType = String.valueOf(componentsBean.ChooseIndex);
                                }
                            }
                        }
                    }
                }
                //显示评测结果
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBoxBen thirdBoxBen = components.size() > 2 ? components.get(2) : null;
                if (thirdBoxBen != null) {
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> caseComponents = thirdBoxBen.Components;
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
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBoxBen fourthBoxBen = components.size() > 3 ? components.get(3) : null;
                if (fourthBoxBen != null) {
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> caseComponents = fourthBoxBen.Components;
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

                // Every field is passed on as it stands, so the entity may carry null for any
                // setting whose box or component was absent.
                final EvaluationEntity evaluationEntity = new EvaluationEntity();
                evaluationEntity.currentEvaluationType = "MutilActionBlockVoiceEvaluation";
                evaluationEntity.blockId = blockBean.Id;
                evaluationEntity.evaluationContent = evaluationContent;
                evaluationEntity.evaluationLang = evaluationLang;
                evaluationEntity.evaluationDifficult = evaluationDifficult;
                evaluationEntity.endEvaluationShapeId = endEvaluationShapeId;
                evaluationEntity.endEvaluationShapeName = endEvaluationShapeName;
                evaluationEntity.endEvaluationType = endEvaluationType;
                evaluationEntity.showResultShapeId = showResultShapeId;
                evaluationEntity.showResultShapeName = showResultShapeName;
                evaluationEntity.receiveScoreVariableId = receiveScoreVariableId;
                evaluationEntity.receiveScoreVariableName = receiveScoreVariableName;
                if (slideView != null) {
                    // The start is handed to slideView.post rather than called here; its stop
                    // listener resumes this helper's paused thread.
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
                // currentThread is set just before pauseThread, so it refers to the thread that
                // ran execute when a resumeThread call arrives.
                currentThread = Thread.currentThread();
                pauseThread();
            }
        }
    }
}
