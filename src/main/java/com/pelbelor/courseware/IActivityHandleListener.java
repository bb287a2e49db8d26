/*
 * Declares the callbacks a courseware screen uses to reach its host; the interface holds no
 * behavior, so every effect comes from the implementer. Most methods return nothing, so results
 * that must come back travel through listener arguments: rewardGold reports through
 * IRewardResultListener and startEvaluation through IEvaluationResultListener. A few queries
 * return values directly: a String from getLocalMediaPath, the pager position, a per-page lock
 * flag from isNeedLock, the global variable list, and boolean results from the two variable
 * setters.
 */
package com.pelbelor.courseware;

import com.pelbelor.courseware.entity.CourseExtraInfoEntity;
import com.pelbelor.courseware.entity.EvaluationEntity;
import com.pelbelor.courseware.entity.NoteEntity;
import com.pelbelor.courseware.entity.PPTFeedbackEntity;
import com.pelbelor.courseware.entity.PPTSensorsEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.ResourceEntity;

import java.util.List;
import java.util.Set;

public interface IActivityHandleListener {
    /**
     * The outcome arrives later through listener.onRewardResult, carrying a success flag and
     * coinNum.
     */
    void rewardGold(String interactId, IRewardResultListener listener);
    void requestNoteList();
    void submitNoteData(PPTFeedbackEntity feedbackEntity);
    void jumpToNotePreviewPage(NoteEntity noteEntity);
    void submitFeedbackData(PPTFeedbackEntity pptFeedbackEntity);
    void sensorsEvent(PPTSensorsEntity sensorsInfo);
    void finishPPT();
    void showFinishDialog();
    /**
     * Takes the same parameters as downloadResources below: four ResourceEntity lists and a page
     * number.
     */
    void preDownloadResources(List<ResourceEntity> pptResList, List<ResourceEntity> videoResList,
                              List<ResourceEntity> audioResList, List<ResourceEntity> imageResList, int pageNum);
    void downloadResources(List<ResourceEntity> pptResList, List<ResourceEntity> videoResList,
                           List<ResourceEntity> audioResList, List<ResourceEntity> imageResList, int pageNum);
    void showPPTLoading();
    void hidePPTLoading();
    void getCurrentCoursewareEvaluateInfo(PPTFeedbackEntity pptFeedbackEntity);
    void showAssistantTasteEndPage(CoursewareSlideView coursewareSlideView);
    void showAIAnalysisDialog(Presentation.Slide.Shape shapeInfo);
    void getLastStarPages();
    void getLastChoseQuestionAnswer();
    void showEvaluateDialog(PPTFeedbackEntity pptFeedbackEntity);
    String getLocalMediaPath(String onlinePath,int type);
    void submitAllLightStar(List<Integer> chosedStarPages);
    int getVPCurrentPosition();
    void cancelEvaluation();
    void doNextPage();
    void doPrePage();
    void alertNotSetAssistantSingleton();
    void onClickFunctionButton(CourseExtraInfoEntity info);
    void onClickDirectoryButton(CourseExtraInfoEntity info);
    void refreshStateBar(boolean visible);
    void whenPPTEnterLastPage();
    boolean isNeedLock(int pageNum);

    List<Presentation.Variable> getGlobalVariables();

    /**
     * 动态修改变量值
     */
    boolean setVariableValue(String name, String val);

    boolean variableChangeValue(String name, int type, String op);

    /**
     * Results arrive through listener.onEvaluationResult; stopEvaluation below takes only a reason
     * string and no listener.
     */
    void startEvaluation(EvaluationEntity entity, IEvaluationResultListener listener);

    void stopEvaluation(String reason);


    void requestNewTemplateData(List<Long> taskIds, List<Long> questionIds);

    void downloadTemplateData(Set<String> mWebUrls);
}
