/*
 * Drives one period of an outward English lesson through a single shared instance. init loads the
 * period and its groups, and startGroup then walks the groups in order. For each group it opens
 * the words screen, then the knowledge tip, then the questions, skipping empty steps and empty
 * groups. Answers arrive through addQuestions, and after the last group submitPeriod weights them
 * by difficulty, turns the score into zero to three stars and sends request 164 with this object
 * as the callback. onSuccess posts an OutwardStarEvent when the stars improve and opens the score
 * screen.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;

import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.english.activity.outward.OutwardLessonActivity;
import com.pelbelor.xxxx.aphone.english.activity.outward.OutwardScoreActivity;
import com.pelbelor.xxxx.aphone.english.activity.outward.OutwardWordsActivity;
import com.pelbelor.xxxx.aphone.english.activity.outward.WordTipActivity;
import com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodEntity;
import com.pelbelor.xxxx.aphone.english.entity.outward.OutwardPeriodGroupEntity;
import com.pelbelor.xxxx.aphone.english.entity.outward.OutwardQSubmitEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import events.OutwardStarEvent;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.JsonHp;
import zhl.common.utils.LogUtil;

public class OutwardLessonController implements RequestCallback {
    /**
     * Held statically, so every getInstance call until reset sees the same progress.
     */
    private static OutwardLessonController instance;
    /**
     * Declaration order matters because resumeCurrentGroup compares ordinals: PEROFRE 0, WORD 1,
     * TIP 2 and QUESTION 3 mark how far the current group has got.
     */
    enum Type{PEROFRE, WORD, TIP, QUESTION}

    private List<OutwardPeriodGroupEntity> groups;
    /**
     * Position of the current group in groups; startGroup sets it, and init and restart return it
     * to 0.
     */
    private int groupIndex;

    private OutwardPeriodEntity period;

    private List<QInfoEntity> questions = new ArrayList<>();
    private BaseActivity activity;
    private OutwardQSubmitEntity submitEntity;

    // 统计答题数
    private int correctCount;
    private int questionCount;

    private Type stage = Type.PEROFRE;

    private int lessonIndex;

    private OutwardLessonController(){}

    /**
     * Collects the non-empty knowledge text of the groups in group order; the array is empty when
     * no group has any.
     */
    private String[] getKnowledgeList(){
        ArrayList<String> knowledgeList = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            OutwardPeriodGroupEntity group = groups.get(i);
            if(!CommonUtil.isEmptyObject(group.knowledge)){
                knowledgeList.add(group.knowledge);
            }
        }
        return knowledgeList.toArray(new String[]{});
    }

    // 获得该组单词在应该开始的总单词数和基数
    private int[] getWordPosition(OutwardPeriodGroupEntity group){
        // Index [0] gets the word count of all groups and [1] the count before the given group;
        // e.g. groups with 3, 0 and 5 words give [8, 3] for the third. Matching uses equals, and a
        // group that is not found leaves [1] at 0.
        int[] count = new int[2];
        int total = 0;
        for (int i = 0; i < groups.size(); i++) {
            OutwardPeriodGroupEntity item = groups.get(i);
            if(item.equals(group)){
                count[1] = total;
            }
            if(item.word_id != null && item.word_id.length > 0){
                total += item.word_id.length;
            }
        }
        count[0] = total;
        return count;
    }

    public static OutwardLessonController getInstance(){
        if(instance == null){
            instance = new OutwardLessonController();
        }
        return instance;
    }

    /**
     * Only records the question stage, so a later resumeCurrentGroup treats this group as done and
     * moves on.
     */
    private void startQuestion(Activity ctx, OutwardPeriodGroupEntity group){
        stage = Type.QUESTION;
    }

    private void startWords(Activity ctx, OutwardPeriodGroupEntity group){
        stage = Type.WORD;
        int[] count = getWordPosition(group);
        LogUtil.d("getCount","total"+count[0]+"base"+count[1]);
        String[] knowledges = getKnowledgeList();
        // Passes the period's word total, this group's offset and whether any group has knowledge
        // tips.
        OutwardWordsActivity.start(ctx, group.word_id, count[0], count[1], knowledges.length > 0);
        // The calling screen is closed unless it is an OutwardLessonActivity or FrameHomeActivity,
        // so screens of earlier steps do not stay behind.
        if(!(ctx instanceof OutwardLessonActivity)
                && !(ctx instanceof FrameHomeActivity)){
            ctx.finish();
        }
    }

    private void startTip(Activity ctx, String knowledge){
        stage = Type.TIP;
        // Shows only this group's knowledge with the flag false, whereas showKnowledgeTips passes
        // every group's tips with true.
        WordTipActivity.start(ctx, new String[]{knowledge}, false);
        if(!(ctx instanceof OutwardLessonActivity)
                && !(ctx instanceof FrameHomeActivity)){
            ctx.finish();
        }
    }

    /**
     * Appends without removing duplicates; only init and restart clear the list, so answers build
     * up across all groups until submitPeriod reads them.
     */
    public void addQuestions(List<QInfoEntity> questions){
        for (int i = 0; i < questions.size(); i++) {
            LogUtil.d("questionGuid", questions.get(i).question_guid);
        }
        this.questions.addAll(questions);
    }

    /**
     * The fields are nulled before the instance is dropped, so any code still holding the old
     * object loses its data; the next getInstance builds a fresh object with an empty question
     * list.
     */
    public static void reset(){
        if(instance != null){
            instance.groups = null;
            instance.period = null;
            instance.questions = null;
            instance.activity = null;
            instance.submitEntity = null;
            instance = null;
        }
    }

    public int getCurrentGroupId(){
        if(groups != null){
            return groups.get(groupIndex).group_id;
        }
        return 0;
    }

    public void showKnowledgeTips(Activity ctx){
        WordTipActivity.start(ctx, getKnowledgeList(), true);
    }

    /**
     * Continues the current group from the step after stage. E.g. with stage WORD the words are
     * skipped and the tip comes next, or the questions if there is no tip. Once every step is
     * past, it falls through like dispatchGroup to the next group or to submission.
     */
    public void resumeCurrentGroup(BaseActivity ctx){
        OutwardPeriodGroupEntity group = groups.get(groupIndex);
        if(group.word_id != null && group.word_id.length > 0 && stage.ordinal() == 0){
            startWords(ctx, group);
        } else if(!CommonUtil.isEmptyObject(group.knowledge) && stage.ordinal() < 2){
            startTip(ctx, group.knowledge);
        } else if(group.guid_list != null && group.guid_list.size() > 0 && stage.ordinal() < 3){
            startQuestion(ctx, group);
        } else {
            int index = groups.indexOf(group);
            if(index != -1 && index < groups.size() - 1){
                startGroup(ctx, ++index);
            } else {
                submitPeriod(ctx);
            }
        }
    }

    /**
     * Only loads state and resets progress; nothing is shown until startGroup or restart is
     * called.
     */
    public void init(OutwardPeriodEntity period, List<OutwardPeriodGroupEntity> groups, int lessonIndex){
        this.period = period;
        this.lessonIndex = lessonIndex;
        questions.clear();
        submitEntity = null;
        this.groups = groups;
        groupIndex = 0;
        stage = Type.PEROFRE;
    }

    /**
     * Replays the same period from its first group, keeping period, groups and lessonIndex.
     */
    public void restart(BaseActivity ctx){
        groupIndex = 0;
        stage = Type.PEROFRE;
        questions.clear();
        submitEntity = null;
        startGroup(ctx, groupIndex);
    }

    public void startGroup(BaseActivity ctx, int index){
        this.groupIndex = index;
        LogUtil.d("startGroup","startGroup"+index);
        OutwardPeriodGroupEntity group = groups.get(groupIndex);
        if(group != null){
            dispatchGroup(ctx, group);
        }
    }

    /**
     * Starts the group's first non-empty step, whatever stage says.
     */
    private void dispatchGroup(BaseActivity ctx, OutwardPeriodGroupEntity group){
        if(group.word_id != null && group.word_id.length > 0){
            startWords(ctx, group);
        } else if(!CommonUtil.isEmptyObject(group.knowledge)){
            startTip(ctx, group.knowledge);
        } else if(group.guid_list != null && group.guid_list.size() > 0){
            startQuestion(ctx, group);
        } else {
            // A group with no words, tip or questions is skipped. When it is the last group, or
            // indexOf cannot find it, the period is submitted instead.
            int index = groups.indexOf(group);
            if(index != -1 && index < groups.size() - 1){
                startGroup(ctx, ++index);
            } else {
                submitPeriod(ctx);
            }
        }
    }

    private void submitPeriod(BaseActivity ctx){
        LogUtil.d("submitPeriodResult","submitPeriodResult");
        questionCount =  0;
        int correctPoint = 0;
        int totalPoint = 0;

        correctCount = 0;

        List<String> question_guids = new ArrayList<>();
        List<Integer> if_rights = new ArrayList<>();
        List<String> remarks = new ArrayList<>();

        for(QInfoEntity q : questions){
            q.getUserAnswer().can_submit = true;
            // Questions with classify 2 count only through their subQuestionList, and every other
            // question counts itself; each counted answer weighs degree + 1 points.
            if(q.classify != 2) {
                totalPoint += q.getUserAnswer().degree + 1;
                questionCount++;
                if (q.getUserAnswer().if_right == 1) {
                    correctPoint += q.getUserAnswer().degree + 1;
                    correctCount++;
                }
                question_guids.add(q.getUserAnswer().question_guid);
                if_rights.add(q.getUserAnswer().if_right);
                try {
                    remarks.add(JsonHp.toJson(q.getUserAnswer()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if(q.subQuestionList != null) {
                    for (QInfoEntity item : q.subQuestionList) {
                        totalPoint += item.getUserAnswer().degree + 1;
                        questionCount++;
                        if (item.getUserAnswer().if_right == 1) {
                            correctPoint += item.getUserAnswer().degree + 1;
                            correctCount++;
                        }
                        question_guids.add(item.getUserAnswer().question_guid);
                        if_rights.add(item.getUserAnswer().if_right);
                        try {
                            remarks.add(JsonHp.toJson(item.getUserAnswer()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // The score runs from 0 to 10000 and stays 10000 when nothing was scored. E.g. degrees 0
        // and 2 with only the second right give 3 of 4 points, or 7500; 2 of 3 gives 6666 because
        // the int cast truncates.
        int score = 10000;
        if(totalPoint != 0){
            score = (int) ((float)correctPoint * 10000 / (float)totalPoint);
        }

        submitEntity = new OutwardQSubmitEntity();
        submitEntity.if_right = if_rights;
        submitEntity.lesson_id = period.lesson_id;
        submitEntity.period_id = period.period_id;
        submitEntity.question_guids = question_guids;
        submitEntity.remark = remarks;
        LogUtil.d("Score","Score"+score);
        // Below 8000 gives 0 stars, below 9000 gives 1, exactly 10000 gives 3 and anything else
        // gives 2, so 7500 gets 0 and 9500 gets 2.
        submitEntity.star = score<8000?0:(score<9000?1:(score==10000?3:2));
        // The activity is kept so the callbacks can close the loading dialog and start the next
        // screen.
        this.activity = ctx;
        activity.showLoadingDialog();
        activity.execute(RequestFactory.create(164, submitEntity), this);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if(result.getR()){
            if(request.getRequestCode() == 164){
                // For request 164 the reply's payload is cast straight to an int and shown as
                // degreeStar on the score screen.
                int degreeStar = (int) result.getT();
                activity.hideLoadingDialog();
                // The star event goes out only when this run beats the period's stored star count.
                if(period.star < submitEntity.star){
                    EventBus.getDefault().post(new OutwardStarEvent(period.period_id, submitEntity.star, lessonIndex));
                }

                // 转发结果
                if(questionCount != 0) {
                    OutwardScoreActivity.start(activity, submitEntity.star, correctCount, questionCount, degreeStar);
                } else {
                    // With no scored questions, the period counts as passed with 3 stars, and a
                    // toast replaces the score screen.
                    EventBus.getDefault().post(new OutwardStarEvent(period.period_id, 3, lessonIndex));
                    activity.toast("恭喜您,本关已通过！");
                }
                if(!(activity instanceof OutwardLessonActivity)
                        && !(activity instanceof FrameHomeActivity)){
                    activity.finish();
                }

                // Cleared after use; the error branch and onFailure rely on it still being set
                // while a request is in flight.
                activity = null;
            }
        } else {
            activity.hideLoadingDialog();
            activity.toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request, String message) {
        activity.hideLoadingDialog();
        activity.toast(message);
    }
}
